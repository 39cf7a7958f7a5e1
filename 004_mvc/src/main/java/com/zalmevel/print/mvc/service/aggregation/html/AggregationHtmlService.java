package com.zalmevel.print.mvc.service.aggregation.html;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.field.PrintFieldInfo;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlDataDto;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlFieldDto;
import com.zalmevel.print.bean.vo.aggregation.AggregationHtmlDataVo;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.exception.PrintException;

import java.util.List;

/**
 * Service behind aggregation HTML printing. Template and code-field lookups and
 * parseLayoutFieldData may throw PrintException. findPrintData may also throw Jackson's
 * JsonProcessingException. parseLayoutToFieldList turns a layout string into field definitions.
 * parseLayoutFieldData fills those fields with data for the request. findContentByFieldInfo
 * renders one field. Every call takes the login user.
 */
public interface AggregationHtmlService {


    /**
     * 查询打印模版
     *
     * @param htmlFieldDto
     * @return
     */
    PrintBaseEntity findAggregationHtmlFile(AggregationHtmlFieldDto htmlFieldDto, SimpleEmployee loginUser) throws PrintException;


    /**
     * 获取扫描打印码字段
     *
     * @param htmlFieldDto
     * @param loginUser
     * @return
     * @throws PrintException
     */
    PrintBaseEntity listCodeField(AggregationHtmlFieldDto htmlFieldDto, SimpleEmployee loginUser) throws PrintException;


    /**
     * 打印数据
     *
     * @param aggregationHtmlDataDto
     * @param loginUser
     * @return
     */
    AggregationHtmlDataVo findPrintData(AggregationHtmlDataDto aggregationHtmlDataDto, SimpleEmployee loginUser)
            throws PrintException, JsonProcessingException;


    /**
     * 根据字段信息生成内容
     *
     * @param fieldInfo
     * @param loginUser
     * @return
     */
    String findContentByFieldInfo(PrintFieldInfo fieldInfo, SimpleEmployee loginUser);


    /**
     * 解析layout 获取字段列表
     *
     * @param layout
     * @param loginUser
     * @return
     */
    List<PrintFieldInfo> parseLayoutToFieldList(String layout, SimpleEmployee loginUser);


    /**
     * 解析字段数据
     *
     * @param fieldInfoList
     * @param dataDto
     * @param loginUser
     * @return
     * @throws PrintException
     */
    AggregationHtmlDataVo parseLayoutFieldData(List<PrintFieldInfo> fieldInfoList, AggregationHtmlDataDto dataDto, SimpleEmployee loginUser) throws PrintException;

}
