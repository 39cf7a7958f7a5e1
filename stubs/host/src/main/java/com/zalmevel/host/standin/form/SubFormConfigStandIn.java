package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.dto.relate.FormViewAttrDetailDto;
import com.zalmevel.common.form.dto.subform.SubFormConfigAttrDto;
import com.zalmevel.common.form.param.SubFormConfigAttrParam;
import com.zalmevel.common.form.relate.subform.SubFormConfigService;
import com.zalmevel.ebuilder.common.module.designer.entity.LayoutComponentEntity;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's sub-table configs, over the sub-tables of the host's forms.
 */
@Component
@RequiredArgsConstructor
public class SubFormConfigStandIn implements SubFormConfigService {

    private final HostData hostData;

    /**
     * The sub-table's config: a displayed config per column.
     *
     * @throws IllegalArgumentException when the form has no such sub-table
     */
    @Override
    public SubFormConfigAttrDto getConfig(SubFormConfigAttrParam param, SimpleEmployee simpleEmployee) {
        JSONObject subForm = subForm(param);
        SubFormConfigAttrDto dto = new SubFormConfigAttrDto();
        dto.setFormId(param.getFormId());
        dto.setSubFormId(subForm.getLong("id"));
        dto.setTitle(subForm.getString("title"));
        List<FormViewAttrDetailDto> configs = new ArrayList<>();
        for (JSONObject field : subForm.getJSONArray("fields").toJavaList(JSONObject.class)) {
            configs.add(FormDesigns.viewConfig(field.getString("componentKey"), field.getLong("id"), field.getString("title"), true));
        }
        dto.setConfigs(configs);
        return dto;
    }

    /**
     * The sub-table's config with its layout fields: a component per column, in column order.
     */
    @Override
    public SubFormConfigAttrDto initSubForm(SubFormConfigAttrParam param, SimpleEmployee simpleEmployee) {
        SubFormConfigAttrDto dto = getConfig(param, simpleEmployee);
        List<LayoutComponentEntity> comps = new ArrayList<>();
        for (FormViewAttrDetailDto config : dto.getConfigs()) {
            Map<String, Object> configMap = new HashMap<>();
            configMap.put("fieldId", config.getFieldId());
            configMap.put("title", config.getTitle());
            configMap.put("subFormId", dto.getSubFormId());
            configMap.put("col", comps.size());
            LayoutComponentEntity comp = new LayoutComponentEntity();
            comp.setType(config.getType());
            comp.setConfigMap(configMap);
            comps.add(comp);
        }
        dto.setComps(comps);
        return dto;
    }

    private JSONObject subForm(SubFormConfigAttrParam param) {
        JSONObject form = hostData.form(param.getFormId());
        return (form == null ? new ArrayList<JSONObject>() : form.getJSONArray("subForms").toJavaList(JSONObject.class)).stream()
                .filter(subForm -> Objects.equals(subForm.getLong("id"), param.getSubFormId())).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no sub-table " + param.getSubFormId() + " in form " + param.getFormId()));
    }
}
