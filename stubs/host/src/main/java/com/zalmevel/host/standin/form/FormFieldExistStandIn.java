package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.builder.entity.FormFieldComponentEntity;
import com.zalmevel.common.form.builder.entity.FormFieldExistComps;
import com.zalmevel.common.form.builder.existfield.FormFieldExistService;
import com.zalmevel.common.form.metadata.field.FormField;
import com.zalmevel.ebuilder.common.module.app.enums.TerminalType;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's existing-field groups: the form's main table (group 0) with a
 * component per field and per layout component of its design (the SubLayout wrapper), then a group
 * (1) whose child groups are the sub-tables with their fields. Each component's configPC holds its
 * PC config: the designed component's type and configMap, or the field's own for a field the design
 * leaves out.
 */
@Component
@RequiredArgsConstructor
public class FormFieldExistStandIn implements FormFieldExistService {

    private static final long MAIN_TABLE = 0L;
    private static final long SUB_TABLES = 1L;

    private final HostData hostData;
    private final FormDesigns formDesigns;

    @Override
    public List<FormFieldExistComps> getFormFieldExist(FormField formField, Map<String, Object> map, SimpleEmployee simpleEmployee) {
        JSONObject form = hostData.form(formField.getFormId());
        if (form == null) {
            return null;
        }
        Map<Long, JSONObject> placed = formDesigns.fieldComps(formField.getFormId());
        List<FormFieldComponentEntity> mainComps = new ArrayList<>();
        for (JSONObject field : form.getJSONArray("fields").toJavaList(JSONObject.class)) {
            JSONObject comp = placed.get(field.getLong("id"));
            JSONObject config = comp == null ? fieldConfig(field, null) : comp.getJSONObject("configMap");
            mainComps.add(component(field.getString("id"), field.getString("title"),
                    comp == null ? field.getString("componentKey") : comp.getString("type"), config, MAIN_TABLE));
        }
        List<JSONObject> layoutComps = formDesigns.layoutComps(formField.getFormId());
        for (int index = 0; index < layoutComps.size(); index++) {
            JSONObject comp = layoutComps.get(index);
            JSONObject config = comp.getJSONObject("configMap");
            if (config.getLong("fieldId") == null) {
                mainComps.add(component(comp.getString("type") + "_" + index, config.getString("title"),
                        comp.getString("type"), config, MAIN_TABLE));
            }
        }
        List<FormFieldExistComps> subTables = new ArrayList<>();
        for (JSONObject subForm : form.getJSONArray("subForms").toJavaList(JSONObject.class)) {
            List<FormFieldComponentEntity> comps = new ArrayList<>();
            for (JSONObject field : subForm.getJSONArray("fields").toJavaList(JSONObject.class)) {
                comps.add(component(field.getString("id"), field.getString("title"), field.getString("componentKey"),
                        fieldConfig(field, subForm.getLong("id")), subForm.getLong("id")));
            }
            subTables.add(group(subForm.getLong("id"), subForm.getString("title"), comps, null));
        }
        List<FormFieldExistComps> groups = new ArrayList<>();
        groups.add(group(MAIN_TABLE, form.getString("title"), mainComps, null));
        groups.add(group(SUB_TABLES, "Sub-tables", new ArrayList<>(), subTables));
        return groups;
    }

    private static JSONObject fieldConfig(JSONObject field, Long subFormId) {
        JSONObject config = new JSONObject();
        config.put("fieldId", field.getLong("id"));
        config.put("title", field.getString("title"));
        config.put("subFormId", subFormId);
        return config;
    }

    private static FormFieldComponentEntity component(String id, String name, String type, JSONObject config, Long groupId) {
        JSONObject pcConfig = new JSONObject();
        pcConfig.put("type", type);
        pcConfig.put("config", config);
        FormFieldComponentEntity component = new FormFieldComponentEntity();
        component.setId(id);
        component.setName(name);
        component.setType(type);
        component.setHigherLevelId(groupId);
        component.setTerminalScopes(Collections.singletonList(TerminalType.PC));
        component.setConfigPC(new JSONArray(Collections.singletonList(pcConfig)).toJSONString());
        return component;
    }

    private static FormFieldExistComps group(Long id, String name, List<FormFieldComponentEntity> comps, List<FormFieldExistComps> childs) {
        FormFieldExistComps group = new FormFieldExistComps();
        group.setId(id);
        group.setName(name);
        group.setComps(comps);
        group.setChilds(childs);
        return group;
    }
}
