package com.zalmevel.host.standin.print;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.common.form.metadata.subform.SubForm;
import com.zalmevel.common.form.param.FormParam;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.host.data.HostData;
import com.zalmevel.print.bean.domain.template.PrintStyle;
import com.zalmevel.print.bean.dto.file.FileConvertDto;
import com.zalmevel.print.bean.dto.log.PrtLogParam;
import com.zalmevel.print.bean.vo.file.FileConvertVo;
import com.zalmevel.print.bean.vo.log.PrtLogResult;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;
import com.zalmevel.teams.print.remote.DefaultRemotePrintServiceImpl;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the print server's template service (RPC group "print"), over the templates of the
 * host's data; what it is not asked for keeps the API's default answers.
 */
@Component("printRemotePrintService")
@RequiredArgsConstructor
public class PrintServerStandIn extends DefaultRemotePrintServiceImpl {

    private final HostData hostData;
    private final AttachmentMerger attachmentMerger;

    /**
     * The stored template of that id (and module, when one is given), or null.
     */
    @Override
    public FormPrintTemplate queryTemplateById(Long id, ModuleSource module, SimpleEmployee user) {
        JSONObject template = hostData.find("templates", id);
        if (template == null || module != null && template.containsKey("module") && !module.name().equals(template.getString("module"))) {
            return null;
        }
        return template.toJavaObject(FormPrintTemplate.class);
    }

    /**
     * Stores the template's new layout: a later query returns it.
     */
    @Override
    public void updatePrintTemplateLayout(FormPrintTemplate template, SimpleEmployee user) {
        JSONObject stored = hostData.find("templates", template.getId());
        if (stored == null) {
            throw new IllegalArgumentException("no template " + template.getId());
        }
        stored.put("tempLayout", template.getTempLayout());
    }

    /**
     * The print style stored with the template, or null.
     */
    @Override
    public PrintStyle queryByTemplateId(Long templateId, SimpleEmployee user) {
        JSONObject template = hostData.find("templates", templateId);
        return template == null ? null : template.getObject("printStyle", PrintStyle.class);
    }

    // ---- form lookups for the fill engine ----
    // Each form of the host's data has one layout, whose id is the form's id.

    /**
     * The id of the form of that layout in that module, or null.
     */
    @Override
    public String getFormId(String module, Long layoutId, SimpleEmployee user) {
        JSONObject form = hostData.form(layoutId);
        return form == null || !form.getString("module").equals(module) ? null : form.getString("id");
    }

    /**
     * A form of the host's data is a new form (its fields come from getFormFieldDetailMap); an
     * unknown one is not.
     */
    @Override
    public Boolean checkNewForm(FormParam formParam, SimpleEmployee user) {
        return hostData.form(formParam.getFormId() != null ? formParam.getFormId() : formParam.getLayoutId()) != null;
    }

    /**
     * The field configs of a layout's form as JSON, keyed by field id: each field with its title,
     * component key, sub-table id and options (name, valueKey); each sub-table as a DataTable
     * keyed by its id. Empty for an unknown layout.
     */
    @Override
    public Map<String, String> getFormFieldDetailMap(String module, Long layoutId, SimpleEmployee user) {
        Map<String, String> details = new LinkedHashMap<>();
        if (getFormId(module, layoutId, user) == null) {
            return details;
        }
        for (JSONObject field : hostData.allFields(layoutId)) {
            JSONObject detail = new JSONObject();
            detail.put("fieldId", field.getString("id"));
            detail.put("title", field.getString("title"));
            detail.put("componentKey", field.getString("componentKey"));
            detail.put("subFormId", field.getString("subFormId"));
            JSONArray options = field.getJSONArray("options");
            if (options != null) {
                detail.put("options", options.stream().map(JSONObject.class::cast).map(option -> new JSONObject(Map.of(
                        "name", option.getString("content"), "valueKey", option.getString("id")))).collect(Collectors.toList()));
            }
            details.put(field.getString("id"), detail.toJSONString());
        }
        for (JSONObject subForm : hostData.form(layoutId).getJSONArray("subForms").toJavaList(JSONObject.class)) {
            details.put(subForm.getString("id"), new JSONObject(Map.of("componentKey", "DataTable",
                    "title", subForm.getString("title"), "subFormId", subForm.getString("id"))).toJSONString());
        }
        return details;
    }

    /**
     * The sub-tables of the form (the host's data keeps no deleted ones).
     */
    @Override
    public List<SubForm> getSubFormListByStatus(String module, Long formId, int status, SimpleEmployee user) {
        JSONObject form = hostData.form(formId);
        if (form == null) {
            return List.of();
        }
        return form.getJSONArray("subForms").toJavaList(JSONObject.class).stream().map(json -> {
            SubForm subForm = new SubForm();
            subForm.setId(json.getLong("id"));
            return subForm;
        }).collect(Collectors.toList());
    }

    // ---- print logs ----

    @Override
    public PrtLogResult batchQueryPrintCount(PrtLogParam logParam, SimpleEmployee user) {
        throw new UnsupportedOperationException("stand-in: batchQueryPrintCount not served yet");
    }

    // ---- fill and convert to PDF ----

    @Override
    public FileObj fillDataAndConvertPdf(Map<String, String> originParam, TemplateTypeEnum templateType, SimpleEmployee user) {
        throw new UnsupportedOperationException("stand-in: fillDataAndConvertPdf not served yet");
    }

    // ---- attachments merged into the printed PDF ----

    /**
     * The printed PDF merged with the attachments, or their page images (see AttachmentMerger).
     */
    @Override
    public FileConvertVo convertFilesByType(FileConvertDto fileConvertDto, SimpleEmployee user) {
        return attachmentMerger.convert(fileConvertDto);
    }
}
