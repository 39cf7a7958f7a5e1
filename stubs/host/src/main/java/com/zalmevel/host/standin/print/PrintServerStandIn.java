package com.zalmevel.host.standin.print;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.common.form.metadata.subform.SubForm;
import com.zalmevel.common.form.param.FormParam;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.host.data.HostData;
import com.zalmevel.host.standin.convert.OfficeToPdf;
import com.zalmevel.host.standin.file.LocalFileStore;
import com.zalmevel.print.bean.domain.template.PrintStyle;
import com.zalmevel.print.bean.dto.file.FileConvertDto;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.print.bean.dto.log.PrtLogParam;
import com.zalmevel.print.bean.vo.file.FileConvertVo;
import com.zalmevel.print.bean.vo.log.PrtLogResult;
import com.zalmevel.print.core.service.fill.excel.PrintFillExcelService;
import com.zalmevel.print.core.service.fill.word.PrintFillWordService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;
import com.zalmevel.teams.print.remote.DefaultRemotePrintServiceImpl;
import com.zalmevel.teams.print.service.file.PrintFileService;
import java.io.File;
import java.util.HashMap;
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
    private final LocalFileStore fileStore;
    private final OfficeToPdf officeToPdf;
    private final PrintFileService printFileService;
    private final PrintFillWordService fillWordService;
    private final PrintFillExcelService fillExcelService;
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
     * component key, sub-table id and options (name, valueKey), a check box's option list as
     * templateId, an amount's currency as typeShort; each sub-table as a DataTable keyed by its id.
     * Empty for an unknown layout.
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
            if (field.containsKey("dataSource")) {
                detail.put("templateId", field.getString("dataSource"));
            }
            if (field.containsKey("typeShort")) {
                detail.put("typeShort", field.getString("typeShort"));
            }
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

    /**
     * Per data id, how many stored print logs it has of the asked operation type (of any type when
     * none is asked).
     */
    @Override
    public PrtLogResult batchQueryPrintCount(PrtLogParam logParam, SimpleEmployee user) {
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (Long dataId : logParam.getDataIdList()) {
            int count = (int) hostData.where("printLogs", "dataId", dataId).stream()
                    .filter(log -> logParam.getOperateType() == null || logParam.getOperateType().equals(log.getString("operateType")))
                    .count();
            counts.put(dataId, count);
        }
        return new PrtLogResult.Builder().logDataCountMap(counts).build();
    }

    // ---- fill and convert to PDF ----

    /**
     * Fills the template named by printTempId with the values, with the print module's own Word or
     * Excel engine, converts the result to PDF and stores it.
     */
    @Override
    public FileObj fillDataAndConvertPdf(Map<String, String> originParam, TemplateTypeEnum templateType, SimpleEmployee user) {
        FormPrintTemplate template = queryTemplateById(Long.valueOf(originParam.get("printTempId")), null, user);
        if (template == null) {
            throw new IllegalArgumentException("no template " + originParam.get("printTempId"));
        }
        Map<String, String> values = new HashMap<>(originParam);
        values.putIfAbsent("fileObjName", template.getTempName());
        File templateFile = printFileService.findByFileId(template.getDocumentId(), user);
        try {
            byte[] filled = templateType == TemplateTypeEnum.word
                    ? fillWordService.fillFileByte(new PrintFillDto(), templateFile, values, user)
                    : fillExcelService.fillFileByte(new PrintFillDto(), templateFile, values, user);
            if (filled == null) {
                throw new IllegalStateException("template " + template.getId() + " could not be filled");
            }
            String name = template.getTempName().substring(0, template.getTempName().lastIndexOf('.'));
            return fileStore.store(officeToPdf.convert(filled, template.getTempName()), name + ".pdf", "print");
        } finally {
            templateFile.delete();
        }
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
