package com.zalmevel.common.form.layout;

import com.zalmevel.common.form.metadata.Form;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's FormLayoutVersion: only the members that the print module calls.
 */
@Data
public class FormLayoutVersion {
    private Form form;
    private Long id;
    private String layoutDetail;
    private List<PageLayoutEntity> pageLayouts;
}
