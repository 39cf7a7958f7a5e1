package com.zalmevel.host.standin.print;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.host.data.HostData;
import com.zalmevel.print.bean.domain.template.PrintStyle;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.remote.DefaultRemotePrintServiceImpl;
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
}
