/*
 * Bundles the outcome of a file conversion: a WeaResult status together with the ids of the
 * produced file, its image files and any merged files, plus two deprecated lists of
 * CompletableFutures that resolve to PDF and image Files. Lombok's @Data generates the accessors.
 * Only mergedFileIdList starts as an empty ArrayList, so callers can add to it directly, while the
 * other lists stay null until set. CompletableFuture is not Serializable, so Java serialization of
 * an instance works only while both future lists are null.
 */
package com.zalmevel.print.bean.vo.file;

import com.zalmevel.common.base.entity.result.WeaResult;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * description: 文件转换Vo
 *
 */
@Data
public class FileConvertVo implements Serializable {

    private static final long serialVersionUID = -6243207714322636943L;

    /**
     * 结果信息
     */
    @ApiModelProperty(name = "weaResult", dataType = "WeaResult", value = "结果信息")
    private WeaResult weaResult;

    /**
     * 文件id
     */
    @ApiModelProperty(name = "fileId", dataType = "Long", value = "文件Id")
    private Long fileId;

    /**
     * 图片文件id
     */
    @ApiModelProperty(name = "imageFileIdList", dataType = "List<Long>", value = "图片文件Id集合")
    private List<Long> imageFileIdList;

    /**
     * 合并的文件id集合
     */
    @ApiModelProperty(name = "mergedFileIdList", dataType = "List<Long>", value = "合并的文件Id集合")
    private List<Long> mergedFileIdList = new ArrayList<>();

    /**
     * 异步PDF文件集合
     */
    @Deprecated
    @ApiModelProperty(name = "pdfFileFutureList", dataType = "List<CompletableFuture<File>>", value = "异步PDF文件集合")
    private List<CompletableFuture<File>> pdfFileFutureList;

    /**
     * 异步Image文件集合
     */
    @Deprecated
    @ApiModelProperty(name = "imageFileFutureList", dataType = "List<CompletableFuture<List<File>>>", value = "异步Image文件集合")
    private List<CompletableFuture<List<File>>> imageFileFutureList;

}
