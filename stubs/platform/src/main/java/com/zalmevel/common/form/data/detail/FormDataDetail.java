package com.zalmevel.common.form.data.detail;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.zalmevel.common.form.data.FormData;
import com.zalmevel.common.form.data.option.FormDataOption;
import com.zalmevel.common.form.metadata.field.FormField;
import com.zalmevel.common.form.metadata.subform.SubForm;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the platform's FormDataDetail: only the members that the print module calls.
 * The record it belongs to is not written to JSON (it holds this detail again).
 */
@Data
public class FormDataDetail {
    private String content;
    private Long dataIndex;
    private List<FormDataOption> dataOptions;
    private DataText dataText;
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private FormData formData;
    private FormField formField;
    private SubForm subForm;
    private FieldDescribeType type;

    @Data
    public static class DataText {
        private String content;
    }
}
