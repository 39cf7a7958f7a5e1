/*
 * Declares the per-module hooks the Excel-style print designer uses to resolve form ids, fetch
 * flow comments, load print data, prepare PDF conversion and shape form layouts and fields. Every
 * hook receives the current employee. It extends PrintBaseModuleService, so an implementation also
 * answers that interface's members, such as the getModule seen in DesignExcelModuleServiceImpl.
 */
package com.zalmevel.print.mvc.service.design.excel;

import com.zalmevel.common.form.builder.entity.FormFieldExistComps;
import com.zalmevel.common.form.dto.relate.FormViewAttrDto;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedDto;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedVO;
import com.zalmevel.print.mvc.dto.data.PrtDataDto;
import com.zalmevel.print.mvc.dto.data.PrtDataParam;
import com.zalmevel.print.mvc.service.PrintBaseModuleService;
import com.zalmevel.teams.core.orm.mybatis.Page;
import com.zalmevel.teams.domain.comment.Comment;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.designExcel.PrintCommentDto;

import java.util.List;

/**
 * findPrintFields and initLayoutFields take the value to shape as their first argument and return
 * that type, so an implementation with nothing to change can pass the input straight back.
 */
public interface DesignExcelModuleService extends PrintBaseModuleService {
	/**
	 * 根据传入的参数封装新的流程表单id,人员等
	 * @param dto
	 * @return
	 */
	List<Long> queryFormIds(PrintWebAdvancedDto dto, SimpleEmployee simpleEmployee);
    /**
     * 通过主表ID  获取流程批注信息
     * @param printCommentDto
     * @return
     */
    Page<Comment> findPrintCommentDataList(PrintCommentDto printCommentDto, SimpleEmployee simpleEmployee);
    /**
     * 获取打印模版模块数据
     * @param printWebAdvancedDto 模块信息
     * @return 打印模块数据
     */
    PrintWebAdvancedVO findPrintData(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee);

    /**
     * 转换成pdf前操作
     * @param param
     * @param employee
     * @return
     */
    PrtDataDto beforeConvertPdf(PrtDataParam param, SimpleEmployee employee);

    /**
     * Marked deprecated; findFormLayout takes the same arguments and returns a single
     * FormLayoutVersion rather than a list of page layout entities.
     */
    @Deprecated
    List<PageLayoutEntity> findFormLayoutVersion(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee);

    /**
     * 获取表单视图
     */
    FormLayoutVersion findFormLayout(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee);

    /**
     * 获取打印格式字段集合
     *
     * @param formFieldExistCompsList 字段集合
     * @param employee                登录人员信息
     */
    List<FormFieldExistComps> findPrintFields(List<FormFieldExistComps> formFieldExistCompsList,
                                              SimpleEmployee employee);

    /**
     * 组装流程字段信息
     *
     * @param attrDto  控件信息
     * @param employee 当前登录人员
     */
    FormViewAttrDto initLayoutFields(FormViewAttrDto attrDto, SimpleEmployee employee);
}
