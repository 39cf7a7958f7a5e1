package com.zalmevel.common.form.metadata;

import lombok.Data;

/**
 * Stand-in for the platform's Form: only the members that the print module calls.
 */
@Data
public class Form {
    private Long id;
}
