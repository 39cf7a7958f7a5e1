/*
 * Pairs a list of page layout entities with a form style in one serializable object, with Lombok
 * @Data generating the accessors, equals, hashCode and toString.
 */
package com.zalmevel.print.bean.domain.web;

import com.zalmevel.common.form.metadata.style.FormStyle;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class TemplateLayoutDto implements Serializable {


    private static final long serialVersionUID = -914629104145376705L;
    private List<PageLayoutEntity> pageLayouts;

    private FormStyle formStyle;
}
