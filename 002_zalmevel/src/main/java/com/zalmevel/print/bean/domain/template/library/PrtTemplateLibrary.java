/*
 * Entity for a print template library entry, with Lombok-generated accessors and equality that
 * includes the superclass fields. Jackson writes the Long ids as strings, and ElogTransform
 * supplies a table name and a label for each field, with some fields marked ignore. Bookmark names
 * are derived from the bookmark objects whenever those are present. The static convert method
 * builds an entry from a FormPrintTemplate.
 */
package com.zalmevel.print.bean.domain.template.library;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.elog.annotation.ElogTransform;
import com.zalmevel.print.bean.domain.PrtBaseEntity;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtBookmark;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;
import com.zalmevel.teams.print.util.common.CommonUtil;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.collections.CollectionUtils;

@ElogTransform(tablename = "prt_template_library", name = "打印模板库", labelId = 211063)
@Data
@EqualsAndHashCode(callSuper = true)
public class PrtTemplateLibrary extends PrtBaseEntity {

    private static final long serialVersionUID = -3548440979068504774L;

    /**
     * 模板名称
     */
    @ApiModelProperty(name = "name", dataType = "String", value = "模板名称")
    @ElogTransform(name = "模板名称", labelId = 66924)
    private String name;


    /**
     * 模板国际化id
     */
    @ApiModelProperty(name = "nameLabelId", dataType = "Long", value = "模板标题国际化id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long nameLabelId;


    /**
     * 模块标识
     */
    @ApiModelProperty(name = "module", dataType = "String", value = "模块标识")
    @ElogTransform(name = "模块标识", ignore = true)
    private String module;

    /**
     * 模板类型
     */
    @ApiModelProperty(name = "type", dataType = "String", value = "模板类型")
    @ElogTransform(name = "模板类型", labelId = 66925, valuesKVPairs = "{\"onlineWord\": \"208864\"}")
    private TemplateTypeEnum type;

    /**
     * 模板文件ID
     */
    @ApiModelProperty(name = "fileId", dataType = "Long", value = "模板文件ID")
    @ElogTransform(name = "模板文件Id", labelId = 211334)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long fileId;

    /**
     * 模板文件名称
     */
    @ApiModelProperty(name = "fileName", dataType = "String", value = "模板文件名称")
    @ElogTransform(name = "模板文件名称", labelId = 210438)
    private String fileName;


    /**
     * 序号列
     */
    @ApiModelProperty(name = "serialNumber", dataType = "Integer", value = "序号列")
    @ElogTransform(name = "序号列", ignore = true)
    private Integer serialNumber;

    /**
     * 来源类型
     */
    @ApiModelProperty(name = "sourceType", dataType = "String", value = "来源类型")
    @ElogTransform(name = "来源类型", ignore = true)
    private String sourceType;

    /**
     * 书签列表
     */
    @ApiModelProperty(name = "bookMarkNameList", dataType = "List<PrtBookmark>", value = "书签列表")
    @ElogTransform(name = "书签列表", labelId = 210462)
    @Deprecated
    private List<String> bookMarkNameList;

    /**
     * 有书签对象时，书签名称从书签对象中取
     */
    public List<String> getBookMarkNameList() {
        // A non-empty bookMarkList replaces whatever was stored in bookMarkNameList, including a
        // value set through its setter. When bookMarkList is null or empty, the stored list is
        // returned unchanged and may be null. Lombok's generated equals, hashCode and toString
        // read fields through getters by default, so they also see the derived names.
        if (CollectionUtils.isNotEmpty(bookMarkList)) {
            // Passes each bookmark's getName to CommonUtil.listToList. For example, bookmarks
            // named "title" and "date" give ["title", "date"], and that list is kept in the field.
            bookMarkNameList = CommonUtil.listToList(bookMarkList, PrtBookmark::getName);
        }
        return bookMarkNameList;
    }

    /**
     * 书签列表
     */
    @ApiModelProperty(name = "bookMarkList", dataType = "List<PrtBookmark>", value = "书签列表")
    @ElogTransform(name = "书签列表", ignore = true)
    private List<PrtBookmark> bookMarkList;

    /**
     * Field names differ between the two types: documentName becomes name, documentId becomes
     * fileId, and tempName becomes fileName. toString is called on the module, so a null module
     * throws NullPointerException. serialNumber and the inherited PrtBaseEntity fields are not set
     * here.
     */
    public static PrtTemplateLibrary convert(FormPrintTemplate template) {
        PrtTemplateLibrary prtTemplateLibrary = new PrtTemplateLibrary();
        prtTemplateLibrary.setName(template.getDocumentName());
        prtTemplateLibrary.setModule(template.getModule().toString());
        prtTemplateLibrary.setType(TemplateTypeEnum.valueOf(template.getType()));
        prtTemplateLibrary.setFileId(template.getDocumentId());
        prtTemplateLibrary.setFileName(template.getTempName());
        // Only the bookmark objects are copied; bookMarkNameList is filled from them the next time
        // its getter runs.
        prtTemplateLibrary.setBookMarkList(template.getBookMarkList());
        prtTemplateLibrary.setSourceType(template.getSourceType());
        prtTemplateLibrary.setNameLabelId(template.getNameLabelId());
        return prtTemplateLibrary;
    }
}
