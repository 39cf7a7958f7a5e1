/*
 * Request parameters for printing one data record: which data, template and batch it belongs to,
 * how HTML is converted to PDF, whether a message-queue reply is sent, and whether duplicate
 * attachments are removed.
 */
package com.zalmevel.print.mvc.dto.data;

import com.zalmevel.print.bean.dto.PrintBaseDto;
import com.zalmevel.print.mvc.dto.mssage.PrtMqMsgConfig;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates the accessors, and equals/hashCode also include the PrintBaseDto fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PrtDataParam extends PrintBaseDto {

    private static final long serialVersionUID = 7890469034241915401L;

    private Long dataId;

    private Long templateId;

    private Long batchId;

    private Boolean checkFileSize;

    @ApiModelProperty("转换插件类型， 0：wkhtmltopdf插件， 1：无头文件， 2:无头URL ，null：系统设置")
    private Integer convertToPdfType;

    private String dataUrl;


    @ApiModelProperty(name = "mqMsgConfig", dataType = "Long", value = "是否发送mq消息返回")
    private PrtMqMsgConfig mqMsgConfig;

    private String ip;

    /**
     * 附件去重
     */
    @ApiModelProperty(name="attachmentDeduplication", dataType = "Boolean", value="附件去重")
    private Boolean attachmentDeduplication = false;


}
