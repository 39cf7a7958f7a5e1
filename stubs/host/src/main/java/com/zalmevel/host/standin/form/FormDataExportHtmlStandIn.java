package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.data.FormData;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.form.ebuilder.html.util.HtmlUtil;
import com.zalmevel.common.form.ebuilder.html.util.StyleUtil;
import com.zalmevel.common.form.export.html.excel.ExportExcelLayoutEntity;
import com.zalmevel.common.form.formdataexport.FormDataExport;
import com.zalmevel.common.form.formdataexport.FormDataExportEntity;
import com.zalmevel.common.form.formdataexport.html.FormDataExportHtmlServiceImpl;
import com.zalmevel.common.form.html.FormHtmlExporter;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.jsoup.nodes.Entities;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's HTML export: each record rendered, under the form's title,
 * through the first page of the form's designed layout of that version (see {@link FormDesigns})
 * with the record's details, the sub-tables expanded to their rows; with the export's css and js and
 * the ids of the images shown. At start it hands the sub-tables' fields of the host's forms to the
 * platform's HTML exporter.
 */
@Component
public class FormDataExportHtmlStandIn implements FormDataExportHtmlServiceImpl {

    private final HostData hostData;
    private final FormDesigns formDesigns;

    public FormDataExportHtmlStandIn(HostData hostData, FormDesigns formDesigns) {
        this.hostData = hostData;
        this.formDesigns = formDesigns;
        FormHtmlExporter.setSubFormFields(this::subFormFields);
    }

    @Override
    public FormDataExport exportFormDataHtmlInfo(FormDataExportEntity entity, SimpleEmployee user) {
        FormLayoutVersion layout = formDesigns.formLayout(entity.getFormId());
        if (layout == null || !Objects.equals(layout.getId(), entity.getVersionId())) {
            throw new IllegalArgumentException("no layout version " + entity.getVersionId() + " of form " + entity.getFormId());
        }
        PageLayoutEntity page = layout.getPageLayouts().get(0);
        String title = "<div class=\"form-title\">" + Entities.escape(hostData.form(entity.getFormId()).getString("title")) + "</div>";
        Map<Long, String> htmls = new LinkedHashMap<>();
        List<Long> fileIds = new ArrayList<>();
        for (FormData formData : entity.getFormDatas()) {
            Map<String, Object> data = HtmlUtil.parseFormDataDetail(formData.getDataDetails());
            data.values().stream().filter(Collection.class::isInstance)
                    .forEach(images -> ((Collection<?>) images).forEach(id -> fileIds.add((Long) id)));
            data.put("formDataExportServer", entity.getServer());
            ExportExcelLayoutEntity export = new ExportExcelLayoutEntity();
            export.setDataId(formData.getId());
            export.setDataMap(data);
            export.setExtParams(entity.getExtParam());
            export.setPageLayoutEntity(page);
            export.setMaxSubFormIndex(maxSubFormIndex(formData.getDataDetails()));
            htmls.put(formData.getId(), title + FormHtmlExporter.exportPageHtml(export, user).getHtml());
        }
        FormDataExport result = new FormDataExport();
        result.setMapHtml(htmls);
        result.setCss(StyleUtil.findHtmlStyle());
        result.setJs(StyleUtil.findHtmlJs());
        result.setFileIds(fileIds);
        return result;
    }

    private List<Map<String, Object>> subFormFields(Long subFormId) {
        for (JSONObject form : hostData.list("forms").toJavaList(JSONObject.class)) {
            for (JSONObject subForm : form.getJSONArray("subForms").toJavaList(JSONObject.class)) {
                if (subForm.getLong("id").equals(subFormId)) {
                    return subForm.getJSONArray("fields").toJavaList(JSONObject.class).stream()
                            .map(field -> Map.<String, Object>of("fieldId", field.getLong("id"), "title", field.getString("title")))
                            .collect(Collectors.toList());
                }
            }
        }
        return List.of();
    }

    private static List<Map<String, String>> maxSubFormIndex(List<FormDataDetail> details) {
        Map<String, Long> rows = new TreeMap<>();
        for (FormDataDetail detail : details == null ? List.<FormDataDetail>of() : details) {
            if (detail.getSubForm() != null && detail.getDataIndex() != null) {
                rows.merge(String.valueOf(detail.getSubForm().getId()), detail.getDataIndex(), Math::max);
            }
        }
        List<Map<String, String>> result = new ArrayList<>();
        rows.forEach((subFormId, max) -> result.add(Map.of("subFormId", subFormId, "maxIndex", String.valueOf(max))));
        return result;
    }
}
