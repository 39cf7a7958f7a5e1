/*
 * One entry of a batch print: the id of the data record and the module's first custom id. Lombok
 * generates the getters, setters and a no-argument constructor.
 */
package com.zalmevel.print.bean.domain.batch;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * @Description : 批量打印内容字段
 **/
@Data
@NoArgsConstructor
public class BatchPrintContentField implements Serializable {
    private static final long serialVersionUID = 8800297787023308451L;

    /**
     * Convenience constructor that sets only dataId and leaves customIdFirst null.
     */
    public BatchPrintContentField(Long dataId) {
        this.dataId = dataId;
    }

    /**
     * 数据ID
     */
    @JsonSerialize(using= ToStringSerializer.class)
    private Long dataId;

    /**
     * 模块第一个自定义ID
     */
    @ApiModelProperty(name = "customIdFirst", dataType = "Long", value = "模块第一个自定义ID")
    private Long customIdFirst;
}
