package com.zalmevel.common.form.metadata.field;

import com.zalmevel.common.form.metadata.subform.SubForm;
import lombok.Data;

/**
 * Stand-in for the platform's FormField: only the members that the print module calls.
 */
@Data
public class FormField {
    private Object complexField;
    private String componentKey;
    private Long id;
    private SubForm subForm;
    private String title;
    private Long formId;
}
