package com.zalmevel.host.module;

import com.zalmevel.common.form.data.FormData;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.host.data.HostData;
import com.zalmevel.host.standin.form.FormDataStandIn;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import java.util.HashMap;
import java.util.Map;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * The host's business module "workflow" asking the print module to fill a template with one of its
 * records: the request carries the record's form data and its form's layout (each form of the
 * host's data has one, whose id is the form's), the record id (for the print count and the node
 * comments, which the fill asks of this module locally) and the record's comments for the comment
 * table.
 */
@Component
@RequiredArgsConstructor
public class WorkflowPrintFill {

    private final HostData hostData;
    private final FormDataStandIn formDataService;
    private final WorkflowCommentApiService commentService;

    public PrintFillDto fillDto(Long dataId, Long templateId) {
        FormData formData = formDataService.getById(dataId, null);
        Long formId = formData.getForm().getId();
        FormLayoutVersion layout = new FormLayoutVersion();
        layout.setId(formId);
        layout.setForm(formData.getForm());
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("dataId", dataId.toString());
        dataMap.put("module", "workflow");
        dataMap.put("CommentInvokeType", "Local");
        Map<String, Object> otherMap = new HashMap<>();
        otherMap.put("commenttable", commentService.commentTable(dataId));
        PrintFillDto dto = PrintFillDto.Builder.builder().templateId(templateId).module("workflow")
                .fillFileName(hostData.record(dataId).getString("title")).formId(formId).formData(formData)
                .formLayout(layout).dataMap(dataMap).build();
        dto.setDataId(dataId);
        dto.setOtherMap(otherMap);
        return dto;
    }
}
