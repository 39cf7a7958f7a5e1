package com.zalmevel.print.core.service;

import com.zalmevel.print.bean.dto.setting.PrintSettingsDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * 打印通用方法
 **/
public interface PrtCommonService {

    /**
     * 判断移动打印的开关
     *
     * @param printSettingsDto
     * @param employee
     * @return
     */
    Boolean checkMobilePrintEnable(PrintSettingsDto printSettingsDto, SimpleEmployee employee);

    /**
     * 判断生成文档的开关
     *
     * @param printSettingsDto
     * @param employee
     * @return
     */
    Boolean getGenerateDocument(PrintSettingsDto printSettingsDto, SimpleEmployee employee);
}
