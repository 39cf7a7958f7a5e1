/*
 * Request DTO for the print service's watermark input. It extends BaseDto with a type string, an
 * image id, a watermark id and a layout string, each with plain accessors. Swagger annotations
 * describe the fields for the API documentation. Both ids are written to JSON as strings.
 */
package com.zalmevel.teams.print.domain.water.mark;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.teams.print.domain.base.BaseDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("打印服务水印入参DTO")
public class WatermarkDto extends BaseDto {

    private static final long serialVersionUID = 972548205898257530L;
    @ApiModelProperty(name = "type", dataType = "String", value = "类型")
    private String type;

    /**
     * Written to JSON as a string so JavaScript clients keep the exact value of ids above 2^53.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty(name = "imageId",dataType = "Long",value = "图片Id")
    private Long imageId;

    /**
     * Same string serialization as imageId. The field note says this id locates the watermark.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty(name = "waterId",dataType = "Long",value = "水印Id")
    private Long waterId; // 定位水印

    /**
     * Free-form text: nothing here checks its value.
     */
    @ApiModelProperty(name = "waterLayout",dataType = "String",value = "水印布局")
    private String waterLayout; // 控制在哪一层的


    public Long getWaterId() {
        return waterId;
    }

    public void setWaterId(Long waterId) {
        this.waterId = waterId;
    }

    public String getWaterLayout() {
        return waterLayout;
    }

    public void setWaterLayout(String waterLayout) {
        this.waterLayout = waterLayout;
    }

    public Long getImageId() {
        return imageId;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
