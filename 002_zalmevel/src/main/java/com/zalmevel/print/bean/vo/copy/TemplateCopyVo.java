/*
 * Holds a string-to-string id mapping for transfer, with Lombok's @Data generating accessors,
 * equals, hashCode and toString.
 */
package com.zalmevel.print.bean.vo.copy;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * description: 模版复制VO
 *
 */
@Data
public class TemplateCopyVo implements Serializable {

    private static final long serialVersionUID = 8800154028093865913L;

    /**
     * id转化映射
     */
    private Map<String, String> idMapping;

}
