package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.ebuilder.common.module.designer.entity.LayoutComponentEntity;
import com.zalmevel.ebuilder.designer.sdk.service.LayoutComponentService;
import java.util.List;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the page designer's component properties: a component showing a field (fieldId in
 * its configMap) gets that field's current title, componentKey, options and sub-table.
 */
@Component
@RequiredArgsConstructor
public class LayoutComponentStandIn implements LayoutComponentService {

    private final FormDesigns formDesigns;

    @Override
    public void fillProperty(List<LayoutComponentEntity> list) {
        if (list == null) {
            return;
        }
        for (LayoutComponentEntity comp : list) {
            Object fieldId = comp.getConfigMap() == null ? null : comp.getConfigMap().get("fieldId");
            JSONObject field = fieldId == null ? null : formDesigns.field(Long.valueOf(fieldId.toString()));
            if (field == null) {
                continue;
            }
            comp.getConfigMap().put("title", field.getString("title"));
            comp.getConfigMap().put("componentKey", field.getString("componentKey"));
            if (field.containsKey("options")) {
                comp.getConfigMap().put("options", field.getJSONArray("options"));
            }
            if (field.containsKey("subFormId")) {
                comp.getConfigMap().put("subFormId", field.getLong("subFormId"));
            }
        }
    }
}
