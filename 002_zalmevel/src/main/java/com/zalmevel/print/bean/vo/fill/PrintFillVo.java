/*
 * Returns the file id or ids produced by a print fill, built either through the constructors or
 * the nested Builder. Jackson writes fileId through ToStringSerializer, so a JSON client receives
 * it as a string and a JavaScript reader keeps every digit of a Long beyond 2^53. Entries of
 * fileIdList carry no such annotation and are written as plain numbers.
 */
package com.zalmevel.print.bean.vo.fill;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * description: 打印转化返回Vo
 *
 */
@Data
@ApiModel("打印转化返回Vo")
public class PrintFillVo implements Serializable {
    private static final long serialVersionUID = -8846545216461546820L;

    /**
     * 文件id
     */
    @ApiModelProperty(name = "fileId", dataType = "Long", value = "文件id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long fileId;

    /**
     * 文件id集合
     */
    @ApiModelProperty(name = "fileIdList", dataType = "List", value = "文件id集合")
    private List<Long> fileIdList;

    /**
     * Declaring the Long constructor removes the implicit default one, so this no-arg constructor
     * is needed for Jackson and for Builder.build, which fills fields through setters.
     */
    public PrintFillVo() {
    }

    public PrintFillVo(Long fileId) {
        this.fileId = fileId;
    }

    /**
     * 构建者
     */
    public static final class Builder {
        private Long fileId;
        private List<Long> fileIdList;

        /**
         * Private, so a Builder can be obtained only through builder().
         */
        private Builder() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder fileId(Long fileId) {
            this.fileId = fileId;
            return this;
        }

        public Builder fileIdList(List<Long> fileIdList) {
            this.fileIdList = fileIdList;
            return this;
        }

        /**
         * Copies the builder's current values into a new instance; fields never set stay null, and
         * the list reference is passed through without copying.
         */
        public PrintFillVo build() {
            PrintFillVo printFillVo = new PrintFillVo();
            printFillVo.setFileId(fileId);
            printFillVo.setFileIdList(fileIdList);
            return printFillVo;
        }
    }
}
