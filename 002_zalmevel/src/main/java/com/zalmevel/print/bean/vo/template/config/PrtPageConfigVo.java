/*
 * Groups the paper settings with the header and footer settings for one printed page. The header
 * and footer use the same type, each with its own on/off flag.
 */
package com.zalmevel.print.bean.vo.template.config;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class PrtPageConfigVo implements Serializable {

    private static final long serialVersionUID = 6345997398467842030L;

    @ApiModelProperty("页面配置")
    private PrtPaperConfigVo paperConfig;
    /**
     * The header and footer are separate instances of one class, so one can be switched off while
     * the other stays on.
     */
    @ApiModelProperty("页眉配置")
    private PrtHeaderFooterConfigVo headerConfig;
    @ApiModelProperty("页脚配置")
    private PrtHeaderFooterConfigVo footerConfig;

    public PrtPaperConfigVo getPaperConfig() {
        return paperConfig;
    }

    public PrtHeaderFooterConfigVo getHeaderConfig() {
        return headerConfig;
    }

    public PrtHeaderFooterConfigVo getFooterConfig() {
        return footerConfig;
    }

    public void setPaperConfig(PrtPaperConfigVo paperConfig) {
        this.paperConfig = paperConfig;
    }

    public void setHeaderConfig(PrtHeaderFooterConfigVo headerConfig) {
        this.headerConfig = headerConfig;
    }

    public void setFooterConfig(PrtHeaderFooterConfigVo footerConfig) {
        this.footerConfig = footerConfig;
    }
}
