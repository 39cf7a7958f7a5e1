package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.layout.FormLayoutMultiple;
import com.zalmevel.common.form.layout.FormLayoutMultipleService;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.Objects;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's layout versions: the form's designed layout (see
 * {@link FormDesigns}) when the print template is bound to it (its formLayoutMultiId is the
 * layout's id); the layout's id is the version id. Null otherwise.
 */
@Component
@RequiredArgsConstructor
public class FormLayoutMultipleStandIn implements FormLayoutMultipleService {

    private final HostData hostData;
    private final FormDesigns formDesigns;

    @Override
    public FormLayoutMultiple getRefFormLayoutMultiple(Long formId, Long templateId, SimpleEmployee simpleEmployee) {
        JSONObject template = hostData.find("templates", templateId);
        FormLayoutVersion layout = formDesigns.formLayout(formId);
        if (template == null || layout == null || !Objects.equals(layout.getId(), template.getLong("formLayoutMultiId"))) {
            return null;
        }
        FormLayoutMultiple multiple = new FormLayoutMultiple();
        multiple.setVersionId(String.valueOf(layout.getId()));
        return multiple;
    }
}
