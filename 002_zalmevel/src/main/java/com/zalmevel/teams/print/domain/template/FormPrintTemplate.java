/*
 * Holds one form print template as a Lombok @Data bean: its target, layout, watermark, document,
 * bookmarks, permissions, attachments and audit fields, with tenant and id coming from BaseEntity.
 * Jackson writes the Long ids that carry ToStringSerializer as JSON strings. The three Boolean
 * flags with an "is" prefix have hand-written accessors, and Lombok skips generating any method
 * that already exists. Two static helpers work on templates: one reduces a list to id-only copies,
 * and the other stamps id, creator, time, tenant and open/not-deleted flags onto a template.
 */
package com.zalmevel.teams.print.domain.template;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.elog.annotation.ElogTransform;
import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.print.bean.domain.shared.SharedParameters;
import com.zalmevel.print.bean.domain.template.AttachmentConfig;
import com.zalmevel.print.bean.domain.template.PrintStyle;
import com.zalmevel.print.bean.domain.template.library.PrtTemplateLibrary;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtBookmark;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtBookmarkRelation;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtBookmarkRelationDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.base.BaseEntity;
import com.zalmevel.teams.print.domain.permission.PrintTempPermission;
import com.zalmevel.teams.print.domain.water.mark.FormPrintWatermark;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.apache.commons.collections.CollectionUtils;

/**
 * 打印模板
 */
@ApiModel("表单打印模板")
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class FormPrintTemplate extends BaseEntity {
    private static final long serialVersionUID = 3593856397014781015L;
    /**
     * Written as a string, for example "1234567890123456789", so ids beyond 2^53 keep their exact
     * value in clients that parse JSON numbers as doubles; the other Long ids below use the same
     * serializer.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long targetId;

    /**
     * 布局
     */
    private String tempLayout;

    @JsonSerialize(using = ToStringSerializer.class)
    private Long waterMarkId;

    private String watermarkConfig;

    /**
     * 所属模块
     */
    private ModuleSource module;

    /**
     * 类型
     */
    private String type;

    /**
     * 文档id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long documentId;

    private SimpleEmployee creator;

    private Date createTime;

    private SimpleEmployee lastUpdateUser;

    private Date lastUpdateTime;

    /**
     * Has no default and stays null unless a constructor, setter or buildPrtTemplateData sets it,
     * which sets it to false.
     */
    private Boolean isDelete;
    /**
     * 标识模板是否有附件
     */
    private Boolean attachmentStatus = false;
    private String documentName;
    @JsonSerialize(using = ToStringSerializer.class)
    private Long formLayoutMultiId;
    /**
     * 模板名称
     */
    private String tempName;
    /**
     * Null by default, unlike attachmentStatus, convertPdf and isSaveAs, which start as false;
     * buildPrtTemplateData sets it to true.
     */
    private Boolean isOpen;

    private String sourceType;
    /**
     * 1、是系统模板；0、不是系统模板
     * 默认非系统模板
     */
    @ApiModelProperty(name = "sysTemplate", dataType = "int", value = "是否是系统模板")
    private int sysTemplate;
    /**
     * 模板库Id
     */
    @ApiModelProperty(name = "libraryId", dataType = "Long", value = "模板库Id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long libraryId;
    /**
     * 序号
     */
    @ApiModelProperty(name = "serialNumber", dataType = "Integer", value = "序号")
    private Integer serialNumber;
    /**
     * 是否转化为PDF
     */
    @ApiModelProperty(name = "convertPdf", dataType = "boolean", value = "是否转化为PDF")
    private Boolean convertPdf= false;
    /**
     * 模板配置
     */
    @ApiModelProperty(name = "tempConfig", dataType = "String", value = "模板配置" )
    private String tempConfig;
    /**
     * 模板标题国际化id
     */
    @ApiModelProperty(name = "nameLabelId", dataType = "Long", value = "模板标题国际化id" )
    @JsonSerialize(using = ToStringSerializer.class)
    private Long nameLabelId;
    /**
     * 模板样式
     */
    @ApiModelProperty(name = "printStyle", dataType = "PrintStyle", value = "模板样式" )
    private PrintStyle printStyle;
    /**
     * 书签列表
     */
    @ApiModelProperty(name = "bookMarkList", dataType = "List<PrtBookmark>", value = "书签列表" )
    @ElogTransform(name = "书签列表",ignore = true)
    private List<PrtBookmark> bookMarkList;
    /**
     * 模板库对象
     */
    @ApiModelProperty(name = "templateLibrary", dataType = "PrtTemplateLibrary", value = "模板库对象" )
    private PrtTemplateLibrary templateLibrary;
    /**
     * 文件对象
     */
    private Object fileObj;
    /**
     *  文件对象
     */
    private  Object  logFileObj;
    /**
     * 水印对象
     */
    private FormPrintWatermark formPrintWatermark;
    /**
     * 权限列表
     */
    @ApiModelProperty(name = "permissionList", dataType = "List<PrintTempPermission>", value = "权限列表" )
    @Deprecated
    private List<PrintTempPermission> permissionList;
    private List<Long> targetIds;
    /**
     * 状态列表
     */
    @ApiModelProperty(name = "status", dataType = "List<Integer>", value = "状态列表")
    private List<Integer> status;
    /**
     * 是否另存为
     */
    private Boolean isSaveAs = false;

    private SharedParameters sharedParameters;

    private List<AttachmentConfig> attachmentConfigList;
    /**
     * 模板数据对应关系Dto列表
     */
    @ApiModelProperty(name = "relationDtoList", dataType = "List", value = "模板数据对应关系Dto列表")
    private List<PrtBookmarkRelationDto> relationDtoList;
    /**
     * 模板数据对应关系列表
     */
    @ApiModelProperty(name = "relationList", dataType = "List", value = "模板数据对应关系列表")
    private List<PrtBookmarkRelation> relationList;
    /**
     * 附件支持类型
     */
    @ApiModelProperty(name = "attachmentAllowTypes", dataType = "String", value = "附件支持类型")
    private String attachmentAllowTypes;

    /**
     * Sets only targetId. All other fields keep their declared defaults: false for the three
     * initialized Booleans, 0 for sysTemplate and null for the rest.
     */
    public FormPrintTemplate(Long targetId) {
        this.targetId = targetId;
    }

    /**
     * tenantKey is a BaseEntity field assigned directly here. A later buildPrtTemplateData call
     * replaces it with the user's tenant.
     */
    public FormPrintTemplate(Long targetId, ModuleSource module, Long libraryId, String tenantKey) {
        this.targetId = targetId;
        this.module = module;
        this.libraryId = libraryId;
        this.tenantKey = tenantKey;
    }

    /**
     * Fills the fields used to describe a template by target, module, type, delete/open state and
     * document name; the id and tenant stay unset.
     */
    public FormPrintTemplate(Long targetId, ModuleSource module, Boolean isDelete, String type, Boolean isOpen, String documentName) {
        this.targetId = targetId;
        this.module = module;
        this.isDelete = isDelete;
        this.type = type;
        this.isOpen = isOpen;
        this.documentName = documentName;
    }

    /**
     * Because these accessors are written by hand, Lombok generates none for isDelete, isOpen and
     * isSaveAs. Jackson reads the property names isDelete, isOpen and isSaveAs from them.
     */
    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean delete) {
        isDelete = delete;
    }

    public Boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(Boolean open) {
        isOpen = open;
    }

    public Boolean getIsSaveAs() {
        return isSaveAs;
    }

    public void setIsSaveAs(Boolean saveAs) {
        isSaveAs = saveAs;
    }

    /**
     * Builds fresh templates that carry only the source ids, so callers get lightweight id holders
     * without the other data. A null or empty input returns a new empty ArrayList, never null.
     */
    public static List<FormPrintTemplate> convertIdTemplate(List<FormPrintTemplate> printTemplateList) {
        List<FormPrintTemplate> templates = new ArrayList<>();
        if (CollectionUtils.isEmpty(printTemplateList)) {
            return templates;
        }
        // Keeps input order and any duplicates. For example, sources with ids 5, 7 and 5 give
        // three new objects with ids 5, 7 and 5, each with every other field at its default.
        printTemplateList.forEach(item -> {
            FormPrintTemplate prtTemplate = new FormPrintTemplate();
            prtTemplate.setId(item.getId());
            templates.add(prtTemplate);
        });
        return templates;
    }

    /**
     * 构建模板基础元数据
     */
    public static void buildPrtTemplateData(Long id, FormPrintTemplate template, SimpleEmployee user) {
        // Mutates the given template in place and returns nothing. The id is always overwritten,
        // and the lastUpdate fields are left as they were.
        template.setId(id);
        template.setCreateTime(new Date());
        template.setCreator(user);
        template.setIsOpen(true);
        template.setIsDelete(false);
        // Uses the user's tenant, so user must be non-null. This replaces any tenantKey already
        // set on the template.
        template.setTenantKey(user.getTenantKey());
    }
}
