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

    @Override
    public String getFormId(String module, Long id, SimpleEmployee user) {
        throw new UnsupportedOperationException("stand-in: getFormId not served yet");
    }

    @Override
    public Boolean checkNewForm(FormParam formParam, SimpleEmployee user) {
        throw new UnsupportedOperationException("stand-in: checkNewForm not served yet");
    }

    @Override
    public Map<String, String> getFormFieldDetailMap(String module, Long id, SimpleEmployee user) {
        throw new UnsupportedOperationException("stand-in: getFormFieldDetailMap not served yet");
    }

    @Override
    public List<SubForm> getSubFormListByStatus(String module, Long id, int status, SimpleEmployee user) {
        throw new UnsupportedOperationException("stand-in: getSubFormListByStatus not served yet");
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
