/*
 * Deprecated serializable carrier of the ids, template type, module and free-form parameters for a
 * PDF print; Lombok generates its accessors, equals and hashCode.
 */
package com.zalmevel.print.bean.domain.pdf;

import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * @Description pdf拓展信息
 */
@Deprecated
@Data
public class PrintPdfDTO implements Serializable {

    private static final long serialVersionUID = 3792098328316336582L;
    private Long targetId;
    private Long dataId;
    private Long printTemplateId;
    private TemplateTypeEnum type;
    private String module;
    private Map<String, Object> customParam;
}
