package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.dto.relate.FormViewAttrDetailDto;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.common.form.metadata.Form;
import com.zalmevel.host.data.HostData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Part of the stand-ins for the form service: the forms' designed layouts ("layout" of a form in the
 * host's data: pages of components, each with its type and configMap, a field's holding its fieldId)
 * and the view configs that follow from them.
 */
@Component
@RequiredArgsConstructor
public class FormDesigns {

    private final HostData hostData;

    /**
     * The form's designed layout, a new copy on each call (callers change it), or null for an
     * unknown form.
     */
    public FormLayoutVersion formLayout(Long formId) {
        JSONObject form = hostData.form(formId);
        if (form == null || form.getJSONObject("layout") == null) {
            return null;
        }
        FormLayoutVersion version = JSONObject.parseObject(form.getJSONObject("layout").toJSONString(), FormLayoutVersion.class);
        Form owner = new Form();
        owner.setId(formId);
        version.setForm(owner);
        return version;
    }

    /**
     * The components of the form's designed pages, in page order.
     */
    public List<JSONObject> layoutComps(Long formId) {
        List<JSONObject> comps = new ArrayList<>();
        JSONObject layout = hostData.form(formId).getJSONObject("layout");
        if (layout != null) {
            layout.getJSONArray("pageLayouts").toJavaList(JSONObject.class)
                    .forEach(page -> comps.addAll(page.getJSONArray("comps").toJavaList(JSONObject.class)));
        }
        return comps;
    }

    /**
     * The form's designed components that show a field, by field id.
     */
    public Map<Long, JSONObject> fieldComps(Long formId) {
        Map<Long, JSONObject> byField = new LinkedHashMap<>();
        for (JSONObject comp : layoutComps(formId)) {
            Long fieldId = comp.getJSONObject("configMap").getLong("fieldId");
            if (fieldId != null) {
                byField.put(fieldId, comp);
            }
        }
        return byField;
    }

    /**
     * The form's view configs: one per designed component (displayed), then one per main-table field
     * that the design leaves out (not displayed).
     */
    public List<FormViewAttrDetailDto> viewConfigs(Long formId) {
        List<FormViewAttrDetailDto> configs = new ArrayList<>();
        Map<Long, JSONObject> placed = fieldComps(formId);
        for (JSONObject comp : layoutComps(formId)) {
            JSONObject configMap = comp.getJSONObject("configMap");
            configs.add(viewConfig(comp.getString("type"), configMap.getLong("fieldId"), configMap.getString("title"), true));
        }
        for (JSONObject field : hostData.form(formId).getJSONArray("fields").toJavaList(JSONObject.class)) {
            if (!placed.containsKey(field.getLong("id"))) {
                configs.add(viewConfig(field.getString("componentKey"), field.getLong("id"), field.getString("title"), false));
            }
        }
        return configs;
    }

    public static FormViewAttrDetailDto viewConfig(String type, Long fieldId, String title, boolean display) {
        FormViewAttrDetailDto config = new FormViewAttrDetailDto();
        config.setType(type);
        config.setFieldId(fieldId);
        config.setTitle(title);
        config.setDisplay(display);
        return config;
    }

    /**
     * A field of any form (main or sub-table, with subFormId and subFormTitle for the latter) and its
     * formId, as a copy, or null.
     */
    public JSONObject field(Long fieldId) {
        for (JSONObject form : hostData.list("forms").toJavaList(JSONObject.class)) {
            for (JSONObject field : hostData.allFields(form.getLong("id"))) {
                if (Objects.equals(field.getLong("id"), fieldId)) {
                    JSONObject copy = (JSONObject) field.clone();
                    copy.put("formId", form.getLong("id"));
                    return copy;
                }
            }
        }
        return null;
    }
}
