package com.zalmevel.host.module;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.data.FormData;
import com.zalmevel.common.form.data.FormDataService;
import com.zalmevel.common.form.metadata.field.FormField;
import com.zalmevel.host.data.HostData;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.batch.BatchPrintContentField;
import com.zalmevel.print.bean.domain.field.PrintFieldInfo;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlDataDto;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlFieldDto;
import com.zalmevel.print.bean.util.field.PrintFormFieldUtil;
import com.zalmevel.print.bean.vo.aggregation.AggregationHtmlDataVo;
import com.zalmevel.print.bean.vo.aggregation.AggregationHtmlFieldVo;
import com.zalmevel.print.mvc.service.aggregation.html.AggregationHtmlModuleService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the business module "workflow"'s aggregation print hooks: its fixed fields (record
 * title, creator, creation time) and the main-table fields of its form (the request's targetId) that
 * aggregation print supports; and, for any record of the module in the host's data, the values of
 * the fixed and form fields asked for, keyed by the record id as a string.
 */
@Slf4j
@Component
@RequiredArgsConstructor
public class WorkflowAggregationHtmlModuleService implements AggregationHtmlModuleService {

    public static final String MODULE = "workflow";

    /**
     * The module's fixed fields: the record's property that holds each, and its title.
     */
    private static final Map<String, String> FIXED_FIELDS = new LinkedHashMap<>();

    static {
        FIXED_FIELDS.put("title", "Record title");
        FIXED_FIELDS.put("creator", "Creator");
        FIXED_FIELDS.put("createTime", "Creation time");
    }

    private final HostData hostData;

    private final FormDataService formDataService;

    @Override
    public String getModule() {
        return MODULE;
    }

    @Override
    public AggregationHtmlFieldVo findAggregationHtmlField(AggregationHtmlFieldDto htmlFieldDto, SimpleEmployee loginUser) {
        List<PrintFieldInfo> fixFieldList = new ArrayList<>();
        FIXED_FIELDS.forEach((id, title) -> fixFieldList.add(field(id, title, "fixField")));
        List<PrintFieldInfo> formFieldList = new ArrayList<>();
        JSONObject form = hostData.form(htmlFieldDto.getTargetId());
        if (form != null && MODULE.equals(form.getString("module"))) {
            List<FormField> supported = PrintFormFieldUtil.listFilterFieldRetainMain(form.getJSONArray("fields").toJavaList(FormField.class));
            if (supported != null) {
                supported.forEach(formField -> formFieldList.add(field(String.valueOf(formField.getId()), formField.getTitle(), "formField")));
            }
        }
        return new AggregationHtmlFieldVo(fixFieldList, formFieldList);
    }

    @Override
    public AggregationHtmlDataVo findPrintData(AggregationHtmlDataDto dataDto, SimpleEmployee loginUser) {
        PrintBaseEntity dataInfo = new PrintBaseEntity();
        List<BatchPrintContentField> rows = dataDto.getBatchPrintData() == null ? null : dataDto.getBatchPrintData().getFieldList();
        for (BatchPrintContentField row : rows == null ? List.<BatchPrintContentField>of() : rows) {
            JSONObject record = hostData.record(row.getDataId());
            if (record == null || !MODULE.equals(hostData.form(record.getLong("formId")).getString("module"))) {
                log.info("no record {} in module {}", row.getDataId(), MODULE);
                continue;
            }
            PrintBaseEntity values = new PrintBaseEntity();
            for (PrintFieldInfo fixedField : orEmpty(dataDto.getFixedFieldInfoList())) {
                values.put(fixedField.getFieldId(), fixedValue(record, fixedField.getFieldId()));
            }
            Map<String, String> formValues = formValues(formDataService.getById(row.getDataId(), loginUser));
            for (PrintFieldInfo formField : orEmpty(dataDto.getFormFieldInfoList())) {
                values.put(formField.getFieldId(), formValues.get(formField.getFieldId()));
            }
            dataInfo.put(String.valueOf(row.getDataId()), values);
        }
        AggregationHtmlDataVo vo = new AggregationHtmlDataVo();
        vo.setDataInfo(dataInfo);
        return vo;
    }

    /**
     * A fixed field's value: the creator's name, or the record's property; null for a field the
     * module does not have.
     */
    private String fixedValue(JSONObject record, String fieldId) {
        if (!FIXED_FIELDS.containsKey(fieldId)) {
            return null;
        }
        if ("creator".equals(fieldId)) {
            JSONObject creator = hostData.employee(record.getLong("creator"));
            return creator == null ? null : creator.getString("username");
        }
        return record.getString(fieldId);
    }

    /**
     * The displayed content of each main-table field of the record, by field id.
     */
    private static Map<String, String> formValues(FormData formData) {
        Map<String, String> values = new HashMap<>();
        if (formData != null && formData.getDataDetails() != null) {
            formData.getDataDetails().stream().filter(detail -> detail.getSubForm() == null)
                    .forEach(detail -> values.put(String.valueOf(detail.getFormField().getId()), detail.getContent()));
        }
        return values;
    }

    private static List<PrintFieldInfo> orEmpty(List<PrintFieldInfo> fields) {
        return fields == null ? List.of() : fields;
    }

    private static PrintFieldInfo field(String fieldId, String title, String type) {
        PrintFieldInfo field = new PrintFieldInfo(fieldId, title);
        field.setType(type);
        return field;
    }
}
