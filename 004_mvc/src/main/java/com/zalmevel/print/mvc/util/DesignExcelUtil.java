/*
 * Extends a form designer's field palette with print-only system fields: relevance (link) fields
 * and a comment field. Each public method builds FormFieldComponentEntity objects and fills id,
 * name, widget type, icon and placement attributes. It then has getSystemFieldConfigPc serialize
 * each entity into its configPC JSON, and appends the new fields to every group whose id is 0 in
 * the caller's list. The list is changed in place and the same reference is returned; a null or
 * empty list comes back unchanged.
 */
package com.zalmevel.print.mvc.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.builder.entity.FormFieldComponentEntity;
import com.zalmevel.common.form.builder.entity.FormFieldExistComps;
import com.zalmevel.common.i18n.label.SystemEnv;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.ebuilder.common.module.app.enums.TerminalType;
import com.zalmevel.print.bean.util.relevance.RelevanceUtil;
import com.zalmevel.print.mvc.constant.PrintWebAdvancedConstant;
import com.zalmevel.print.mvc.constant.RelevanceEnum;
import com.zalmevel.teams.print.domain.field.PrintFieldWidgetType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 打印设计表格工具类
 */
public class DesignExcelUtil implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(DesignExcelUtil.class);

    private static final long serialVersionUID = -5165925057466534791L;

    private static final String PRINT_PACKAGE = "@weapp/print";

    /**
     * Used both as the category string and, through Long.valueOf, as higherLevelId 0, which
     * matches the id 0 of the groups that receive the added fields.
     */
    private static final String SYSTEM_FIELD_CATEGORY = "0";

    /**
     * 新增关联字段
     *
     * @param formFieldExistCompsList 字段集合
     */
    public static List<FormFieldExistComps> addRelevanceField(
            List<FormFieldExistComps> formFieldExistCompsList,
            RelevanceEnum... ignoreRelevanceField) {
        // 不需要新增的关联字段集合
        HashSet<String> ignoreRelevanceFiledSet = new HashSet<>();
        // Null or empty varargs leave the set empty, so every key in RELEVANCE_LIST is added;
        // matching against this set is exact, unlike the case-insensitive attachment check further
        // down.
        if (ignoreRelevanceField != null && ignoreRelevanceField.length != 0) {
            Arrays.stream(ignoreRelevanceField).forEach(relevanceEnum -> {
                ignoreRelevanceFiledSet.add(relevanceEnum.getValue());
            });
        }
        // 1.补充完全的关联字段集合
        List<FormFieldComponentEntity> relevanceFieldList = new ArrayList<>();
        PrintWebAdvancedConstant.RELEVANCE_LIST.stream().filter(
                relevanceKey -> !ignoreRelevanceFiledSet.contains(relevanceKey)
        ).forEach(
                relevanceKey -> {
                    // 1>关联字段显示名称
                    String relevanceTitle = RelevanceUtil.findRelevanceInternalLanguage(relevanceKey);
                    // 2>关联字段图标
                    String icon = PrintWebAdvancedConstant.ICON_MAP.get(relevanceKey);
                    // A key with no icon of its own falls back to the icon registered under Text.
                    if (PrintUtil.isEmpty(icon)) {
                        icon = PrintWebAdvancedConstant.ICON_MAP.get("Text");
                    }
                    // 3>关联字段类型
                    PrintFieldWidgetType type = PrintFieldWidgetType.OptionWidget;
                    // Attachment links are the only relevance key rendered as a file widget; every
                    // other key becomes an option widget.
                    if (RelevanceEnum.LINK_ATTACHMENTS.getValue().equalsIgnoreCase(relevanceKey)) {
                        type = PrintFieldWidgetType.FileWidget;
                    }
                    // 4>构建关联字段
                    FormFieldComponentEntity relevanceComponentEntity = new FormFieldComponentEntity();
                    // 4>1控件id
                    relevanceComponentEntity.setId(relevanceKey);
                    // 4>2显示名称
                    relevanceComponentEntity.setName(relevanceTitle);
                    // 4>3小部件类型
                    relevanceComponentEntity.setType(type.toString());
                    // 4>4图标
                    relevanceComponentEntity.setIcon(icon);
                    // 4>5分类属性,系统字段
                    relevanceComponentEntity.setCategory(SYSTEM_FIELD_CATEGORY);
                    // 组件包设置为@weapp/print
                    relevanceComponentEntity.setCompPackage(PRINT_PACKAGE);
                    // 4>6構建HigherLevelId属性
                    relevanceComponentEntity.setHigherLevelId(Long.valueOf(SYSTEM_FIELD_CATEGORY));
                    // 4>7LeftSideType属性
                    relevanceComponentEntity.setLeftSideType("used");
                    // 4>8configPC属性
                    relevanceComponentEntity.setConfigPC(getSystemFieldConfigPc(relevanceComponentEntity));
                    // 4>9 补充TerminalScopes属性,在PC端进行配置
                    List<TerminalType> terminalScopeList = Collections.singletonList(TerminalType.PC);
                    // Assigned after configPC was serialized, so the configPC JSON for relevance
                    // fields carries no terminal scopes, whereas the comment field sets them
                    // first.
                    relevanceComponentEntity.setTerminalScopes(terminalScopeList);
                    // 4>10补充至集合
                    relevanceFieldList.add(relevanceComponentEntity);
                }
        );
        // 2.进行补充
        if (PrintUtil.isNotEmpty(formFieldExistCompsList)) {
            for (FormFieldExistComps formFieldExistComps : formFieldExistCompsList) {
                // Every group with id 0 receives the same entity instances, so a later change to
                // one entry shows up in all of those groups.
                if (formFieldExistComps.getId() == 0L) {
                    formFieldExistComps.getComps().addAll(relevanceFieldList);
                }
            }
        }
        return formFieldExistCompsList;
    }


    /**
     * 新增评论字段
     *
     * @param formFieldExistCompsList 字段集合
     */
    public static List<FormFieldExistComps> addCommentField(
            List<FormFieldExistComps> formFieldExistCompsList) {
        // 1.补充完全的评论字段集合
        List<FormFieldComponentEntity> commentFieldList = new ArrayList<>();
        // 1>构建评论字段
        FormFieldComponentEntity commentComponentEntity = new FormFieldComponentEntity();
        // 1>1控件id
        String commentId = "comment";
        // The id doubles as the ICON_MAP key below; unlike the relevance fields, there is no
        // fallback icon when none is registered for it.
        commentComponentEntity.setId(commentId);
        // 1>2显示名称
        commentComponentEntity.setName(
                SystemEnv.getHtmlLabelName(57083L, "评论"));
        // 1>3小部件类型
        commentComponentEntity.setType(PrintFieldWidgetType.PrintComment.toString());
        // 1>4图标
        commentComponentEntity.setIcon(PrintWebAdvancedConstant.ICON_MAP.get(commentId));
        // 1>5分类及组件包属性
        commentComponentEntity.setCategory(SYSTEM_FIELD_CATEGORY);
        commentComponentEntity.setCompPackage(PRINT_PACKAGE);
        // 1>6構建HigherLevelId属性
        commentComponentEntity.setHigherLevelId(Long.valueOf(SYSTEM_FIELD_CATEGORY));
        // 1>7LeftSideType属性
        commentComponentEntity.setLeftSideType("used");
        // 1>8 补充TerminalScopes属性,在PC端进行配置
        List<TerminalType> terminalScopeList = Collections.singletonList(TerminalType.PC);
        // Set before configPC is built, so the serialized config for the comment field does
        // include the PC terminal scope.
        commentComponentEntity.setTerminalScopes(terminalScopeList);
        // 1>9configPC属性
        commentComponentEntity.setConfigPC(getSystemFieldConfigPc(commentComponentEntity));
        commentFieldList.add(commentComponentEntity);

        // 2.进行补充
        if (PrintUtil.isNotEmpty(formFieldExistCompsList)) {
            for (FormFieldExistComps formFieldExistComps : formFieldExistCompsList) {
                // Only id-0 groups get the comment entry, and when there are several such groups
                // they share this one instance.
                if (formFieldExistComps.getId() == 0L) {
                    formFieldExistComps.getComps().addAll(commentFieldList);
                }
            }
        }
        return formFieldExistCompsList;
    }


    /**
     * 补充系统字段configPc参数
     *
     * @param formFieldComponentEntity 系统字段实体
     * @return configPC数据 String类型
     */
    private static String getSystemFieldConfigPc(FormFieldComponentEntity formFieldComponentEntity) {
        // Produces a one-element JSON array that wraps the entity's own JSON plus a nested config
        // copy. For example, an entity with id comment and name Comment yields [{...entity
        // fields..., "config": {...same fields..., "title": "Comment", "fieldId": "comment"}}].
        JSONArray configPcJsonArray = new JSONArray();
        // 构建系统字段configPc对象,包含config属性
        String configPcJsonString = JSONObject.toJSONString(formFieldComponentEntity);
        // Parsing the string twice gives two independent objects. Adding title and fieldId to the
        // inner config therefore leaves the outer object unchanged, and putting config into the
        // outer object does not create a cycle.
        JSONObject configPcJsonObject = JSONObject.parseObject(configPcJsonString);
        // 构建系统字段config属性对象
        JSONObject configJsonObject = JSONObject.parseObject(configPcJsonString);
        // 补充title和fieldId属性
        configJsonObject.put("title", configJsonObject.get("name"));
        // title copies whatever name serialized to, or null if the entity had no name; fieldId is
        // read from the entity directly.
        configJsonObject.put("fieldId", formFieldComponentEntity.getId());
        // 补充完毕,赋值至configPc的config属性中
        configPcJsonObject.put("config", configJsonObject);
        // 存入configPcJsonArray,方便后续进行toJsonString
        configPcJsonArray.add(configPcJsonObject);
        // Callers store this string as configPC; it reflects the entity only as it stood at the
        // moment of the call.
        return configPcJsonArray.toJSONString();
    }


}
