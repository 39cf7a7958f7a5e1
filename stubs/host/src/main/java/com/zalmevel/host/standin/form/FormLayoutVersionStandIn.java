package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.dto.relate.FormViewAttrDetailDto;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.common.form.layout.FormLayoutVersionService;
import com.zalmevel.common.form.param.FormViewAttrParam;
import com.zalmevel.ebuilder.common.module.designer.entity.LayoutComponentEntity;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's print page layouts, over the forms' designs (see {@link FormDesigns}).
 */
@Component
@RequiredArgsConstructor
public class FormLayoutVersionStandIn implements FormLayoutVersionService {

    private final HostData hostData;
    private final FormDesigns formDesigns;

    /**
     * One print page: a component per displayed config of a main-table field (the configs given, or
     * the form's own when none are), laid out row by row in colNum columns, with the custom code of the
     * form's first designed page; null for an unknown form.
     */
    @Override
    public List<PageLayoutEntity> buildPrintPageLayouts(FormViewAttrParam param, SimpleEmployee simpleEmployee) {
        JSONObject form = hostData.form(param.getFormId());
        if (form == null) {
            return null;
        }
        Map<Long, JSONObject> fields = new HashMap<>();
        form.getJSONArray("fields").toJavaList(JSONObject.class).forEach(field -> fields.put(field.getLong("id"), field));
        List<FormViewAttrDetailDto> configs = param.getConfigs() == null || param.getConfigs().isEmpty()
                ? formDesigns.viewConfigs(param.getFormId()) : param.getConfigs();
        int columns = param.getColNum() == null || param.getColNum() < 1 ? 1 : param.getColNum();
        List<LayoutComponentEntity> comps = new ArrayList<>();
        for (FormViewAttrDetailDto config : configs) {
            JSONObject field = fields.get(config.getFieldId());
            if (!config.isDisplay() || field == null) {
                continue;
            }
            Map<String, Object> configMap = new HashMap<>();
            configMap.put("fieldId", field.getLong("id"));
            configMap.put("title", field.getString("title"));
            configMap.put("row", comps.size() / columns);
            configMap.put("col", comps.size() % columns);
            LayoutComponentEntity comp = new LayoutComponentEntity();
            comp.setType(config.getType() == null ? field.getString("componentKey") : config.getType());
            comp.setConfigMap(configMap);
            comps.add(comp);
        }
        PageLayoutEntity page = new PageLayoutEntity();
        page.setBelongModule(param.getModule() == null ? form.getString("module") : param.getModule().name());
        page.setComps(comps);
        FormLayoutVersion design = formDesigns.formLayout(param.getFormId());
        if (design != null && !design.getPageLayouts().isEmpty()) {
            page.setEcodeId(design.getPageLayouts().get(0).getEcodeId());
            page.setSourceCodeMap(design.getPageLayouts().get(0).getSourceCodeMap());
        }
        List<PageLayoutEntity> pages = new ArrayList<>();
        pages.add(page);
        return pages;
    }

    /**
     * The pages with the form's current design applied: each component of a field that the form's
     * design shows takes that design's type and properties (its configMap over the page's own); a page
     * without a module takes the form's.
     */
    @Override
    public List<PageLayoutEntity> resetPageLayoutsCache(List<PageLayoutEntity> list, Long id, Long id2, boolean flag, boolean flag2, SimpleEmployee simpleEmployee) {
        JSONObject form = hostData.form(id);
        if (form == null) {
            return list;
        }
        Map<Long, JSONObject> designed = formDesigns.fieldComps(id);
        for (PageLayoutEntity page : list) {
            if (page.getBelongModule() == null) {
                page.setBelongModule(form.getString("module"));
            }
            for (LayoutComponentEntity comp : page.getComps() == null ? new ArrayList<LayoutComponentEntity>() : page.getComps()) {
                Object fieldId = comp.getConfigMap() == null ? null : comp.getConfigMap().get("fieldId");
                JSONObject current = fieldId == null ? null : designed.get(Long.valueOf(fieldId.toString()));
                if (current != null) {
                    comp.setType(current.getString("type"));
                    comp.getConfigMap().putAll(current.getJSONObject("configMap"));
                }
            }
        }
        return list;
    }
}
