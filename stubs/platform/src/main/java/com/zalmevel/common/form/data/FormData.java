package com.zalmevel.common.form.data;

import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.form.metadata.Form;
import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's FormData: only the members that the print module calls.
 */
@Data
public class FormData {
    private List<FormDataDetail> dataDetails;
    private Form form;
    private Long id;
}
