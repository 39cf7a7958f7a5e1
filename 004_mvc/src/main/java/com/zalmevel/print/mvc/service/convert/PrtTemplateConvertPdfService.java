/*
 * Declares how a print request's template page settings become the PDF converter configuration for
 * one record and employee.
 */
package com.zalmevel.print.mvc.service.convert;

import com.zalmevel.convert.topdf.api.dto.htmltopdf.ConvertPdfWkConfig;
import com.zalmevel.print.mvc.dto.data.PrtDataParam;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.exception.PrintException;

public interface PrtTemplateConvertPdfService {

    /**
     *  获取模板页面pdf转换配置
     */
    ConvertPdfWkConfig findConvertPageConfig(PrtDataParam printData, SimpleEmployee employee) throws PrintException;
}
