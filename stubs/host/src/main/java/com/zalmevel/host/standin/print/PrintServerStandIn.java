package com.zalmevel.host.standin.print;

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
import com.zalmevel.host.standin.convert.OfficeToPdf;
import com.zalmevel.host.standin.file.LocalFileStore;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.print.core.service.fill.excel.PrintFillExcelService;
import com.zalmevel.print.core.service.fill.word.PrintFillWordService;
import com.zalmevel.teams.print.service.file.PrintFileService;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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

    /**
     * The id of the form whose layout that is ("" for an unknown layout).
     */
    @Override
    public String getFormId(String module, Long id, SimpleEmployee user) {
        JSONObject layout = hostData.find("layouts", id);
        return layout == null ? "" : layout.getString("formId");
    }

    /**
     * Whether the form (named by id, or by one of its layouts) is one of the data's field-based forms.
     */
    @Override
    public Boolean checkNewForm(FormParam formParam, SimpleEmployee user) {
        String formId = formParam.getFormId() != null ? formParam.getFormId().toString()
                : getFormId(null, formParam.getLayoutId(), user);
        return hostData.find("forms", formId) != null;
    }

    /**
     * The layout's form as the layout details of its fields, by id: each main-table field, then per
     * sub-table its DataTable detail (under the sub-form's id) and its fields (with subFormId). A
     * check box names its option list as templateId, an amount its currency as typeShort.
     */
    @Override
    public Map<String, String> getFormFieldDetailMap(String module, Long id, SimpleEmployee user) {
        Map<String, String> details = new LinkedHashMap<>();
        String formId = getFormId(module, id, user);
        if (formId.isEmpty()) {
            return details;
        }
        JSONObject form = hostData.form(Long.valueOf(formId));
        for (JSONObject field : form.getJSONArray("fields").toJavaList(JSONObject.class)) {
            details.put(field.getString("id"), layoutDetail(field, null).toJSONString());
        }
        for (JSONObject subForm : form.getJSONArray("subForms").toJavaList(JSONObject.class)) {
            JSONObject table = new JSONObject(new LinkedHashMap<>());
            table.put("componentKey", "DataTable");
            table.put("title", subForm.getString("title"));
            table.put("subFormId", subForm.getString("id"));
            details.put(subForm.getString("id"), table.toJSONString());
            for (JSONObject field : subForm.getJSONArray("fields").toJavaList(JSONObject.class)) {
                details.put(field.getString("id"), layoutDetail(field, subForm.getString("id")).toJSONString());
            }
        }
        return details;
    }

    private static JSONObject layoutDetail(JSONObject field, String subFormId) {
        JSONObject detail = new JSONObject(new LinkedHashMap<>());
        detail.put("fieldId", field.getString("id"));
        detail.put("title", field.getString("title"));
        detail.put("componentKey", field.getString("componentKey"));
        if (subFormId != null) {
            detail.put("subFormId", subFormId);
        }
        if (field.containsKey("dataSource")) {
            detail.put("templateId", field.getString("dataSource"));
        }
        if (field.containsKey("typeShort")) {
            detail.put("typeShort", field.getString("typeShort"));
        }
        return detail;
    }

    /**
     * The sub-forms of the form (the data keeps no deleted ones, so every status lists them all).
     */
    @Override
    public List<SubForm> getSubFormListByStatus(String module, Long id, int status, SimpleEmployee user) {
        JSONObject form = hostData.form(id);
        List<SubForm> subForms = new ArrayList<>();
        for (JSONObject subFormJson : form == null ? List.<JSONObject>of() : form.getJSONArray("subForms").toJavaList(JSONObject.class)) {
            SubForm subForm = new SubForm();
            subForm.setId(subFormJson.getLong("id"));
            subForms.add(subForm);
        }
        return subForms;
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

    @Override
    public FileConvertVo convertFilesByType(FileConvertDto fileConvertDto, SimpleEmployee user) {
        throw new UnsupportedOperationException("stand-in: convertFilesByType not served yet");
    }
}
