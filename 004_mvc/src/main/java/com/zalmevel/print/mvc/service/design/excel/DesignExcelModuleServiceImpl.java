/*
 * Provides a default implementation of the module hooks in which nothing is looked up. getModule,
 * findPrintCommentDataList, findPrintData, beforeConvertPdf, findFormLayoutVersion and
 * findFormLayout return null, so callers of this implementation must cope with null. queryFormIds
 * wraps the request's target id in a one-element list, and findPrintFields and initLayoutFields
 * hand their input back unchanged.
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
import com.zalmevel.teams.core.orm.mybatis.Page;
import com.zalmevel.teams.domain.comment.Comment;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.designExcel.PrintCommentDto;

import java.util.Collections;
import java.util.List;

/**
 * 可以实现worklfow 的特殊模块需求
 */
public class DesignExcelModuleServiceImpl implements DesignExcelModuleService {
    /**
     * 获取模块
     * @return 模块名称
     */
    @Override
    public String getModule() {
        return null;
    }

    @Override
    public List<Long> queryFormIds(PrintWebAdvancedDto dto, SimpleEmployee simpleEmployee) {
        // The result always has exactly one element; Collections.singletonList is immutable, so
        // callers cannot add to it, and a null target id gives a list holding null. Example:
        // target id 42 gives [42].
        return Collections.singletonList(dto.getTargetId());
    }

    @Override
    public Page<Comment> findPrintCommentDataList(PrintCommentDto printCommentDto, SimpleEmployee simpleEmployee) {
        return null;
    }

    /**
     * 获取模块的数据
     *
     * @param printWebAdvancedDto 模块信息
     * @return 打印模版模块数据
     */
    @Override
    public PrintWebAdvancedVO findPrintData(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) {
        return null;
    }

    @Override
    public PrtDataDto beforeConvertPdf(PrtDataParam param, SimpleEmployee employee) {
        return null;
    }

    @Override
    public List<PageLayoutEntity> findFormLayoutVersion(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) {
        return null;
    }

    /**
     * 获取表单视图
     */
    @Override
    public FormLayoutVersion findFormLayout(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee) {
        return null;
    }

    /**
     * 获取打印格式字段集合
     *
     * @param formFieldExistCompsList 字段集合
     * @param employee                登录人员信息
     */
    @Override
    public List<FormFieldExistComps> findPrintFields(List<FormFieldExistComps> formFieldExistCompsList, SimpleEmployee employee) {
        // The same list instance is returned, so later changes by the caller affect the list it
        // passed in; a null input comes back as null.
        return formFieldExistCompsList;
    }

    @Override
    public FormViewAttrDto initLayoutFields(FormViewAttrDto attrDto, SimpleEmployee employee) {
        // Returns the caller's object itself, so the layout fields are exactly those the caller
        // built.
        return attrDto;
    }
}
