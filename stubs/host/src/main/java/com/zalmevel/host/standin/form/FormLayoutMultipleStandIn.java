package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.layout.FormLayoutMultiple;
import com.zalmevel.common.form.layout.FormLayoutMultipleService;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's layout versions: the form layout (under "formLayouts" in the
 * host's data) that a print template names by its formLayoutMultiId, when it is a layout of that
 * form; its id is the version id. Null otherwise.
 */
@Component
@RequiredArgsConstructor
public class FormLayoutMultipleStandIn implements FormLayoutMultipleService {

    private final HostData hostData;

    @Override
    public FormLayoutMultiple getRefFormLayoutMultiple(Long formId, Long templateId, SimpleEmployee simpleEmployee) {
        JSONObject template = hostData.find("templates", templateId);
        JSONObject layout = template == null ? null : hostData.find("formLayouts", template.getLong("formLayoutMultiId"));
        if (layout == null || !layout.getLong("formId").equals(formId)) {
            return null;
        }
        FormLayoutMultiple multiple = new FormLayoutMultiple();
        multiple.setVersionId(layout.getString("id"));
        return multiple;
    }
}
