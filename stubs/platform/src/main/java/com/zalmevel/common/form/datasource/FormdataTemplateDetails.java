package com.zalmevel.common.form.datasource;

import java.io.Serializable;
import lombok.Data;

/**
 * Stand-in for the platform's FormdataTemplateDetails: only the members that the print module calls.
 * Serializable, as the platform's entities are, so that the caches can hold copies of them.
 */
@Data
public class FormdataTemplateDetails implements Serializable {
    private String detailsLevel;
    private Boolean isDelete;
    private String name;
    private String valueKey;
}
