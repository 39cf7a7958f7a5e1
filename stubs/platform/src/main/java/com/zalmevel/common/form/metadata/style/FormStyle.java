package com.zalmevel.common.form.metadata.style;

import lombok.Data;

/**
 * Stand-in for the platform's FormStyle: only the members that the print module calls.
 */
@Data
public class FormStyle {
    private String styleDetail;
}
