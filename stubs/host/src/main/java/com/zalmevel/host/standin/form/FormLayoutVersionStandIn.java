package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.layout.FormLayoutVersionService;
import com.zalmevel.common.form.param.FormViewAttrParam;
import com.zalmevel.ebuilder.common.module.designer.entity.LayoutComponentEntity;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's print page layouts: resetting a print layout against a form of
 * the host's data gives each field component (configMap.fieldId, and each column of a sub-table's
 * configMap.fields) the field's current title and drops the components whose field the form no
 * longer has.
 */
@Component
@RequiredArgsConstructor
public class FormLayoutVersionStandIn implements FormLayoutVersionService {

    private final HostData hostData;

    @Override
    public List<PageLayoutEntity> buildPrintPageLayouts(FormViewAttrParam formViewAttrParam, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }

    @Override
    public List<PageLayoutEntity> resetPageLayoutsCache(List<PageLayoutEntity> list, Long formId, Long printTemplateId, boolean flag, boolean flag2, SimpleEmployee simpleEmployee) {
        if (hostData.form(formId) == null) {
            return list;
        }
        Map<String, String> titles = hostData.allFields(formId).stream()
                .collect(Collectors.toMap(field -> field.getString("id"), field -> field.getString("title")));
        for (PageLayoutEntity page : list) {
            if (page.getComps() != null) {
                page.getComps().removeIf(comp -> !reset(comp, titles));
            }
        }
        return list;
    }

    /**
     * Whether the component stays: one without a field does, one with a field the form has does.
     */
    private static boolean reset(LayoutComponentEntity comp, Map<String, String> titles) {
        Map<String, Object> config = comp.getConfigMap();
        if (config == null) {
            return true;
        }
        if (config.get("fields") != null) {
            JSONArray columns = (JSONArray) JSONArray.toJSON(config.get("fields"));
            columns.removeIf(column -> !titles.containsKey(((JSONObject) column).getString("fieldId")));
            columns.forEach(column -> ((JSONObject) column).put("title", titles.get(((JSONObject) column).getString("fieldId"))));
            config.put("fields", columns);
        }
        if (config.get("fieldId") == null) {
            return true;
        }
        String title = titles.get(String.valueOf(config.get("fieldId")));
        config.put("title", title);
        return title != null;
    }
}
