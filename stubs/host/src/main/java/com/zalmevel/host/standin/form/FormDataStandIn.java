package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.data.FormData;
import com.zalmevel.common.form.data.FormDataService;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.form.data.option.FormDataOption;
import com.zalmevel.common.form.metadata.Form;
import com.zalmevel.common.form.metadata.field.FormField;
import com.zalmevel.common.form.metadata.subform.SubForm;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.ArrayList;
import java.util.List;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's records: a record of the host's data as FormData, one detail per
 * main-table value and one per sub-table cell (its row number as dataIndex, from 1). A select
 * value is an option id, a check box value a list of option ids (of the field's options or of its
 * data source), a file or image value a list of file ids; all come as options.
 */
@Component
@RequiredArgsConstructor
public class FormDataStandIn implements FormDataService {

    private final HostData hostData;

    @Override
    public FormData getById(Long dataId, SimpleEmployee user) {
        JSONObject record = hostData.record(dataId);
        return record == null ? null : toFormData(record);
    }

    public FormData toFormData(JSONObject record) {
        JSONObject formJson = hostData.form(record.getLong("formId"));
        Form form = new Form();
        form.setId(formJson.getLong("id"));
        FormData formData = new FormData();
        formData.setId(record.getLong("id"));
        formData.setForm(form);
        List<FormDataDetail> details = new ArrayList<>();
        JSONObject values = record.getJSONObject("values");
        for (JSONObject field : formJson.getJSONArray("fields").toJavaList(JSONObject.class)) {
            if (values.containsKey(field.getString("id"))) {
                details.add(detail(formData, field, null, null, values.get(field.getString("id"))));
            }
        }
        JSONObject subRows = record.getJSONObject("subRows");
        for (JSONObject subFormJson : formJson.getJSONArray("subForms").toJavaList(JSONObject.class)) {
            SubForm subForm = new SubForm();
            subForm.setId(subFormJson.getLong("id"));
            JSONArray rows = subRows == null ? null : subRows.getJSONArray(subFormJson.getString("id"));
            for (int index = 0; rows != null && index < rows.size(); index++) {
                JSONObject row = rows.getJSONObject(index);
                for (JSONObject field : subFormJson.getJSONArray("fields").toJavaList(JSONObject.class)) {
                    if (row.containsKey(field.getString("id"))) {
                        details.add(detail(formData, field, subForm, index + 1L, row.get(field.getString("id"))));
                    }
                }
            }
        }
        formData.setDataDetails(details);
        return formData;
    }

    private FormDataDetail detail(FormData formData, JSONObject fieldJson, SubForm subForm, Long dataIndex, Object value) {
        FormField field = new FormField();
        field.setId(fieldJson.getLong("id"));
        field.setTitle(fieldJson.getString("title"));
        field.setComponentKey(fieldJson.getString("componentKey"));
        field.setFormId(formData.getForm().getId());
        field.setSubForm(subForm);
        FormDataDetail detail = new FormDataDetail();
        detail.setFormField(field);
        detail.setSubForm(subForm);
        detail.setDataIndex(dataIndex);
        detail.setFormData(formData);
        List<FormDataOption> options = new ArrayList<>();
        JSONArray optionList = fieldJson.containsKey("dataSource")
                ? hostData.find("dataSources", fieldJson.get("dataSource")).getJSONArray("options")
                : fieldJson.getJSONArray("options");
        if (value instanceof JSONArray) {
            List<String> contents = new ArrayList<>();
            for (Object id : (JSONArray) value) {
                FormDataOption option = new FormDataOption();
                option.setOptionId(id.toString());
                JSONObject choice = choice(optionList, id);
                if (choice == null) {
                    option.setTargetId(Long.valueOf(id.toString()));
                } else {
                    option.setContent(choice.getString("content"));
                }
                contents.add(choice == null ? id.toString() : choice.getString("content"));
                options.add(option);
            }
            detail.setContent(String.join(",", contents));
        } else if (optionList != null) {
            JSONObject choice = choice(optionList, value);
            if (choice != null) {
                FormDataOption option = new FormDataOption();
                option.setOptionId(choice.getString("id"));
                option.setContent(choice.getString("content"));
                options.add(option);
                detail.setContent(choice.getString("content"));
            }
        } else {
            detail.setContent(value == null ? null : value.toString());
        }
        detail.setDataOptions(options);
        return detail;
    }

    private static JSONObject choice(JSONArray optionList, Object id) {
        return optionList == null ? null : optionList.toJavaList(JSONObject.class).stream()
                .filter(option -> option.getString("id").equals(String.valueOf(id))).findFirst().orElse(null);
    }
}
