package com.zalmevel.common.form.data.option;

import lombok.Data;

/**
 * Stand-in for the platform's FormDataOption: only the members that the print module calls.
 */
@Data
public class FormDataOption {
    private String content;
    private String optionId;
    private Long targetId;
}
