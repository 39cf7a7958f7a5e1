/*
 * Holds the paper settings for printing: a paper type, a custom height and width, an orientation
 * and four margins. It also has an on/off flag, with Lombok generating the getters and setters.
 */
package com.zalmevel.print.bean.vo.template.config;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
public class PrtPaperConfigVo implements Serializable {

    private static final long serialVersionUID = 6345997398467842030L;

    /**
     * Defaults to false, the same as the header and footer flag, so the paper settings are off
     * until they are turned on.
     */
    @ApiModelProperty(name = "状态")
    private Boolean openStatus = false;

    @ApiModelProperty(name = "纸张类型")
    private String pageSize;

    /**
     * The custom height and width are boxed Integers, so null means no value was given, unlike 0.
     */
    @ApiModelProperty(name = "自定义高")
    private Integer pageHeight;

    @ApiModelProperty(name = "自定义宽")
    private Integer pageWidth;

    @ApiModelProperty(name = "横向")
    private String orientation;

    @ApiModelProperty(name = "顶部边距")
    private Integer marginTop;

    @ApiModelProperty(name = "底部边距")
    private Integer marginBottom;

    @ApiModelProperty(name = "左侧边距")
    private Integer marginLeft;

    @ApiModelProperty(name = "右侧边距")
    private Integer marginRight;
}
