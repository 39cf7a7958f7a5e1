/*
 * Pairs a file ID with that file's list of attachment configuration entries, using hand-written
 * accessors rather than Lombok. It is built either empty and filled through the setters, or in one
 * step through the two-argument constructor.
 */
package com.zalmevel.print.bean.vo.print;

import com.zalmevel.print.bean.dto.pdf.AttachmentConfigDto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class PrtDataRpcVo implements Serializable {

    private static final long serialVersionUID = -963662929287081473L;

    @ApiModelProperty(name = "fileId", dataType = "Long", value = "文件ID")
    private Long fileId;

    @ApiModelProperty(name = "attachmentConfigDtoList", dataType = "AttachmentConfigDto", value = "配置数据")
    private List<AttachmentConfigDto> attachmentConfigDtoList;

    public PrtDataRpcVo() {
    }

    /**
     * Keeps the list reference it is given without copying it, so changes the caller makes to that
     * list afterwards show through this object.
     */
    public PrtDataRpcVo(Long fileId, List<AttachmentConfigDto> attachmentConfigDtoList) {
        this.fileId = fileId;
        this.attachmentConfigDtoList = attachmentConfigDtoList;
    }

    public Long getFileId() {
        return fileId;
    }

    public List<AttachmentConfigDto> getAttachmentConfigDtoList() {
        return attachmentConfigDtoList;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    /**
     * Like the constructor, this stores the caller's list itself, and null is accepted as it is.
     */
    public void setAttachmentConfigDtoList(List<AttachmentConfigDto> attachmentConfigDtoList) {
        this.attachmentConfigDtoList = attachmentConfigDtoList;
    }
}
