/*
 * Contract for print data: producing it for one record, merging a batch of records into one file
 * result, and listing the fields that header and footer designs can use, each for a given
 * employee.
 */
package com.zalmevel.print.mvc.service.data;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlFieldDto;
import com.zalmevel.print.mvc.dto.data.PrtDataDto;
import com.zalmevel.print.mvc.dto.data.PrtDataParam;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.exception.PrintException;

public interface PrtDataService {

    PrtDataDto getPrintData(PrtDataParam param, SimpleEmployee employee) throws PrintException;

    PrtDataDto batchPrintData(PrtDataParam param, SimpleEmployee employee) throws JsonProcessingException;

    PrintBaseEntity listHeaderFooterField(AggregationHtmlFieldDto dto, SimpleEmployee employee) throws PrintException;
}
