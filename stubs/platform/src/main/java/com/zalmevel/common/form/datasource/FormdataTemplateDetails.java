package com.zalmevel.common.form.datasource;

import lombok.Data;

/**
 * Stand-in for the platform's FormdataTemplateDetails: only the members that the print module calls.
 */
@Data
public class FormdataTemplateDetails {
    private String detailsLevel;
    private Boolean isDelete;
    private String name;
    private String valueKey;
}
