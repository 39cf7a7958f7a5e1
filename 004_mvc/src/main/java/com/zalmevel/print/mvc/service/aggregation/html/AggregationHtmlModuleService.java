/*
 * Module-level entry for aggregated HTML printing. One call returns the print fields for a
 * request, and the other prints the data and returns the result; both act for the given logged-in
 * employee. Through the inherited getModule, each implementation also names the module it serves.
 */
package com.zalmevel.print.mvc.service.aggregation.html;

import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlDataDto;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlFieldDto;
import com.zalmevel.print.bean.vo.aggregation.AggregationHtmlDataVo;
import com.zalmevel.print.bean.vo.aggregation.AggregationHtmlFieldVo;
import com.zalmevel.print.mvc.service.PrintBaseModuleService;
import com.zalmevel.teams.domain.user.SimpleEmployee;

public interface AggregationHtmlModuleService extends PrintBaseModuleService {


    /**
     * 查询打印字段
     *
     * @param htmlFieldDto
     * @return
     */
    AggregationHtmlFieldVo findAggregationHtmlField(AggregationHtmlFieldDto htmlFieldDto, SimpleEmployee loginUser);


    /**
     * 打印并获取打印结果
     *
     * @param aggregationHtmlDataDto
     * @param loginUser
     * @return
     */
    AggregationHtmlDataVo findPrintData(AggregationHtmlDataDto aggregationHtmlDataDto, SimpleEmployee loginUser);
}
