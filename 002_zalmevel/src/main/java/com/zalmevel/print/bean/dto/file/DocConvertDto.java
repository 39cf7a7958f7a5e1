/*
 * Carries the id of a file and its upload parameters for a document conversion request, as a
 * serializable bean. Both fields start as null and are only set and read through the plain getters
 * and setters, which do no checks.
 */
package com.zalmevel.print.bean.dto.file;

import com.zalmevel.eteams.file.client.param.RemoteUploadParam;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 文档转换Dto封装
 */
public class DocConvertDto implements Serializable
{

    /**
     * A fixed serial version keeps the serialized form of this bean stable when the class is
     * recompiled.
     */
    private static final long serialVersionUID = -7885123590040340523L;

    @ApiModelProperty(name = "fileId", dataType = "fileId", value = "文件Id")
    private Long fileId;

    @ApiModelProperty(name = "remoteUploadParam", dataType = "RemoteUploadParam", value = "上传参数")
    private RemoteUploadParam remoteUploadParam;

    public Long getFileId()
    {
        return fileId;
    }

    public RemoteUploadParam getRemoteUploadParam()
    {
        return remoteUploadParam;
    }

    public void setFileId(Long fileId)
    {
        this.fileId = fileId;
    }

    public void setRemoteUploadParam(RemoteUploadParam remoteUploadParam)
    {
        this.remoteUploadParam = remoteUploadParam;
    }

}
