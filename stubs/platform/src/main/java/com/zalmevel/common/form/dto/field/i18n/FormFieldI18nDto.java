package com.zalmevel.common.form.dto.field.i18n;

import lombok.Data;

/**
 * Stand-in for the platform's FormFieldI18nDto: only the members that the print module calls.
 */
@Data
public class FormFieldI18nDto {
    private String componentKey;
    private Long id;
    private Long subFormId;
    private String subFormTitle;
    private String subFormTitleI18n;
    private String title;
    private String titleI18n;
}
