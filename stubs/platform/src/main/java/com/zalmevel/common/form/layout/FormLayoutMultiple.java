package com.zalmevel.common.form.layout;

import lombok.Data;

/**
 * Stand-in for the platform's FormLayoutMultiple: only the members that the print module calls.
 */
@Data
public class FormLayoutMultiple {
    private String versionId;
}
