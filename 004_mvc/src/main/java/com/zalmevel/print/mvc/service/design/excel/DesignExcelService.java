/*
 * Declares the Excel-style print designer operations: listing the fields a template can print,
 * loading module print data and flow comments, building default, reset and sub-form layouts, and
 * assembling print data. Every member takes the current employee, and most report failures as
 * PrintException. The reset-related members that take an explicit layout string let a caller
 * rebuild a layout from stored text; PrintExportServiceImpl passes a template's stored temp layout
 * to listResetPageLayoutEntity and renders only the first entity returned. Several list-returning
 * layout members are deprecated.
 */
package com.zalmevel.print.mvc.service.design.excel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.zalmevel.common.form.dto.relate.FormViewAttrDto;
import com.zalmevel.common.form.dto.subform.SubFormConfigAttrDto;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedDto;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedVO;
import com.zalmevel.print.bean.domain.web.TemplateLayoutDto;
import com.zalmevel.print.bean.domain.web.design.CommentVo;
import com.zalmevel.print.mvc.dto.data.PrtDataDto;
import com.zalmevel.print.mvc.dto.data.PrtDataParam;
import com.zalmevel.teams.core.orm.mybatis.Page;
import com.zalmevel.teams.domain.comment.Comment;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.designExcel.PrintCommentDto;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.exception.PrintException;

import java.util.List;
import java.util.Map;

/**
 * findPrintData here returns the same PrintWebAdvancedVO type as the module hook of the same name,
 * but this interface adds checked PrintException to most members, so callers must handle it.
 */
public interface DesignExcelService {

    /**
     * 获取打印格式字段集合
     *
     * @param printWebAdvancedDto 参数实体
     * @return 字段集合
     * @throws PrintException          打印异常信息
     * @throws JsonProcessingException json处理异常
     */
    JSONArray findPrintFields(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee)
            throws PrintException, JsonProcessingException;

    /**
     * 获取打印模版模块数据
     * @param printWebAdvancedDto 模块信息
     * @return 打印模块数据
     */
    PrintWebAdvancedVO findPrintData(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) throws PrintException;

    /**
     * 通过主表ID  获取流程批注信息
     * @param printCommentDto
     * @return
     */
    Page<CommentVo> findPrintCommentData(PrintCommentDto printCommentDto, SimpleEmployee simpleEmployee) throws PrintException;

    /**
     * 通过主表里面的ID  获取流程批注信息
     * @param printCommentDto
     * @return
     */
    Page<Comment> findCommentData(PrintCommentDto printCommentDto, SimpleEmployee simpleEmployee) throws PrintException;

    /**
     * 获取默认模版
     * @param printWebAdvancedDto 模块信息
     * @return 打印模版数据
     */
    TemplateLayoutDto findDefaultLayout(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) throws PrintException;

    /**
     * 初始化字段集合
     * @param printWebAdvancedDto 参数实体
     * @return 字段集合
     */
    FormViewAttrDto initLayoutFields(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) throws PrintException;

    /**
     * 初始化布局
     * @param printWebAdvancedDto 参数实体
     * @return 布局集合
     */
    @Deprecated
    TemplateLayoutDto initLayout(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) throws PrintException;

    /**
     * 初始化子表配置信息
     * @param printWebAdvancedDto 参数实体
     * @return 子表配置信息
     */
    SubFormConfigAttrDto initSubFormConfig(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) throws PrintException;

    /**
     * 初始化子表布局
     * @param printWebAdvancedDto 参数实体
     * @return 子表布局
     */
    SubFormConfigAttrDto initSubFormLayout(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) throws PrintException;

    /**
     * 初始化子表设置信息
     * @param printWebAdvancedDto 参数实体
     * @return 子表设置信息
     */
    Map<String, Object> initSubFormSetting(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) throws PrintException;

    /**
     * 重置布局
     * @param printWebAdvancedDto 参数实体
     * @return 打印模块数据
     */
    PrintWebAdvancedVO resetLayout(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) throws PrintException;

    /**
     * Declares only PrintException, whereas the two layout-string members that follow declare
     * Exception, which forces their callers to catch broadly.
     */
    FormPrintTemplate findResetLayoutTemplate(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) throws PrintException;

    /**
     *  拼装成打印模块需要的数据
     *
     * @param printWebAdvancedDto
     * @throws Exception
     */
    JSONObject getResetTemplateLayout(PrintWebAdvancedDto printWebAdvancedDto, String layout, SimpleEmployee simpleEmployee) throws Exception;


    /**
     * Takes a raw layout string alongside the request; PrintExportServiceImpl passes the
     * template's stored temp layout here, uses only the first entity and treats an empty or null
     * result as nothing to export.
     */
    List<PageLayoutEntity> listResetPageLayoutEntity(PrintWebAdvancedDto printWebAdvancedDto, String layout, SimpleEmployee simpleEmployee) throws Exception;

    /**
     * Unlike the other members, this one receives the template object directly together with a
     * PrtDataParam, so the caller must load the template before calling.
     */
    PrtDataDto getPrintData(PrtDataParam param, FormPrintTemplate printTemplate, SimpleEmployee simpleEmployee) throws PrintException;
    /**
     * 获取默认设计布局
     *
     * @param printWebAdvancedDto 参数实体
     * @return 默认布局
     */
    @Deprecated
    List<PageLayoutEntity> listDefaultLayout(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) throws PrintException;

    /**
     * 获取设计排版布局
     *
     * @param printWebAdvancedDto 参数实体
     * @return 布局
     */
    @Deprecated
    List<PageLayoutEntity> listLayout(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) throws PrintException;
}
