/*
 * Holds the settings of one file conversion request: the module, the file name, the target type,
 * the ids of the files to convert, the first file of a merge and the allowed attachment types,
 * plus two flags. Lombok @Data generates the getters, setters, equals, hashCode and toString for
 * every field, so the class has no hand-written methods.
 */
package com.zalmevel.print.bean.dto.file;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 文件转换参数
 */
@Data
public class FileConvertDto implements Serializable
{
    /**
     * A fixed serial version keeps the serialized form stable. createDoc and checkFileSize are
     * primitive booleans, so they read false when left unset, while the object fields read null.
     */
    private static final long serialVersionUID = 2710217393456015588L;

    /**
     * 模块标志
     */
    @ApiModelProperty(name = "module", dataType = "String", value = "模块标志")
    private String module;

    /**
     * 文件名称
     */
    @ApiModelProperty(name = "fileName", dataType = "String", value = "文件名称")
    private String fileName;

    /**
     * 文件类型:image/pdf
     */
    @ApiModelProperty(name = "type", dataType = "String", value = "文件类型:image/pdf")
    private String type;

    /**
     * 是否同步创建知识文档,默认false
     */
    @ApiModelProperty(name = "createDoc", dataType = "boolean", value = "是否同步创建知识文档，默认false")
    private boolean createDoc;

    /**
     * 文件Id集合
     */
    @ApiModelProperty(name = "fileIdList", dataType = "List<Long>", value = "文件Id集合")
    private List<Long> fileIdList;

    /**
     * 校验文件超出大小
     */
    @ApiModelProperty(name = "checkFileSize", dataType = "boolean", value = "校验文件超出大小")
    private boolean checkFileSize;

    /**
     * 合并的首个文件
     */
    @ApiModelProperty(name = "firstMergeFile", dataType = "File", value = "合并的首个文件")
    private File firstMergeFile;
    /**
     * 附件支持类型
     */
    @ApiModelProperty(name = "attachmentAllowTypes", dataType = "String", value = "附件支持类型")
    private String attachmentAllowTypes;

}
