package com.zalmevel.print.mvc.service.web.advanced;

import com.alibaba.fastjson.JSONArray;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.zalmevel.common.form.dto.relate.FormViewAttrDto;
import com.zalmevel.common.form.dto.subform.SubFormConfigAttrDto;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedDto;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedVO;
import com.zalmevel.print.bean.domain.web.design.CommentVo;
import com.zalmevel.print.core.service.web.PrintWebAdvancedService;
import com.zalmevel.teams.core.orm.mybatis.Page;
import com.zalmevel.teams.print.domain.designExcel.PrintCommentDto;
import com.zalmevel.teams.print.exception.PrintException;

import java.util.List;
import java.util.Map;

/**
 * pc高级打印 接口
 */
@Deprecated
public interface WebAdvancePrintService {

    /**
     * 获取打印字段设计器查找打印字段
     *
     * @param module                    模块
     * @param printWebAdvancedDto       请求参数
     * @param printWebAdvancedService   单据类型相关server
     */
    JSONArray findPrintFields(String module, PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException, JsonProcessingException;

    /**
     * 获取打印字段的 值
     *
     * @param module                    模块
     * @param printWebAdvancedDto       请求参数
     * @param printWebAdvancedService   单据类型相关server
     */
    PrintWebAdvancedVO findPrintData(String module, PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException;

    /**
     * 分页查询打印文件的批注
     *
     * @param printCommentDto           请求参数
     * @param printWebAdvancedService   单据类型相关server
     */
    Page<CommentVo> findPrintCommentData(PrintCommentDto printCommentDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException;

    /**
     * 获取默认布局方式
     * @param module                    模块
     * @param printWebAdvancedDto       请求参数
     * @param printWebAdvancedService   单据类型相关server
     */
    List<PageLayoutEntity> getDefaultLayout(String module, PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException;

    /**
     * 获取html布局模板
     * 返回打印布局设计器中字段列表数据， 字段都转化为DesignField
     *
     * @param  module                    模块
     * @param printWebAdvancedDto       请求参数
     * @param  printWebAdvancedService   单据类型相关server
     */
    FormViewAttrDto initLayoutFields(String module, PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException;

    /**
     * 获取框架页面布局设计器中的布局（布局框架，主表，明细表），布局中的字段都转化为DesignField
     * @param module                    模块
     * @param printWebAdvancedDto       请求参数
     * @param printWebAdvancedService   单据类型相关server
     */
    List<PageLayoutEntity> initLayout(String module, PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException;

    /**
     * 获取子表配置-字段权限等数据
     */
    SubFormConfigAttrDto initSubFormConfig(PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException;

    /**
     * 获取子表配置-布局字段
     */
    SubFormConfigAttrDto initSubFormLayout(PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException;

    /**
     * 获取表单字段列表(根据配置的权限，过滤系统字段的状态，过滤被删除字段，并转换为兼容布局设计器中的DesignField)
     */
    Map<String, Object> listFormFieldConfigsByFieldIds(PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException;
}
