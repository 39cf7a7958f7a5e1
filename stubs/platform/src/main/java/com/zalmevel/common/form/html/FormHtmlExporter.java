package com.zalmevel.common.form.html;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.ebuilder.html.util.StyleUtil;
import com.zalmevel.common.form.export.html.excel.ExportExcelLayoutEntity;
import com.zalmevel.ebuilder.common.handler.export.PageNode;
import com.zalmevel.ebuilder.common.module.designer.entity.LayoutComponentEntity;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import org.jsoup.nodes.Entities;

/**
 * Stand-in for the platform's FormHtmlExporter: only the members that the print module calls.
 * <p>
 * Renders a page layout with a record's values (the data map of HtmlUtil.parseFormDataDetail).
 * Components by type: "Title" (configMap.text), "SubLayout" (configMap.subFormId and title; its
 * columns are configMap.fields [{fieldId, title}], else the sub-table's fields as the host gives
 * them: one row per sub-table row up to its max index), "PrintComment" (the extParams'
 * printComment list), any other a field row (configMap.fieldId and title); consecutive field rows
 * share a table. Images link to the export server's file url.
 */
public class FormHtmlExporter {

    private static volatile Function<Long, List<Map<String, Object>>> subFormFields = subFormId -> List.of();

    /**
     * Where the fields of a sub-table ([{fieldId, title}], in order) come from; the host sets it at
     * start.
     */
    public static void setSubFormFields(Function<Long, List<Map<String, Object>>> source) {
        subFormFields = source;
    }

    public static PageNode exportPageHtml(ExportExcelLayoutEntity entity, SimpleEmployee simpleEmployee) {
        Map<String, Object> data = entity.getDataMap() == null ? new HashMap<>() : entity.getDataMap();
        Object server = data.get("formDataExportServer");
        String fileUrl = server == null ? null : ((JSONObject) JSON.toJSON(server)).getString("file");
        Map<String, Integer> maxRows = new HashMap<>();
        if (entity.getMaxSubFormIndex() != null) {
            entity.getMaxSubFormIndex().forEach(row -> maxRows.put(row.get("subFormId"), Integer.valueOf(row.get("maxIndex"))));
        }
        StringBuilder html = new StringBuilder();
        StringBuilder fields = new StringBuilder();
        List<LayoutComponentEntity> comps = entity.getPageLayoutEntity() == null ? null : entity.getPageLayoutEntity().getComps();
        for (LayoutComponentEntity comp : comps == null ? List.<LayoutComponentEntity>of() : comps) {
            JSONObject config = new JSONObject(comp.getConfigMap() == null ? new HashMap<>() : comp.getConfigMap());
            if ("Title".equals(comp.getType()) || "SubLayout".equals(comp.getType()) || "PrintComment".equals(comp.getType())) {
                flush(html, fields);
            }
            if ("Title".equals(comp.getType())) {
                html.append("<div class=\"form-title\">").append(text(config.getString("text"))).append("</div>");
            } else if ("SubLayout".equals(comp.getType())) {
                subTable(html, config, data, maxRows.getOrDefault(config.getString("subFormId"), 0), fileUrl);
            } else if ("PrintComment".equals(comp.getType())) {
                comments(html, entity.getExtParams() == null ? null : entity.getExtParams().get("printComment"));
            } else {
                fields.append("<tr><td class=\"form-label\">").append(text(config.getString("title"))).append("</td><td>")
                        .append(value(data.get(config.getString("fieldId")), fileUrl)).append("</td></tr>");
            }
        }
        flush(html, fields);
        return new PageNode("HTML", html.toString(), StyleUtil.findHtmlStyle(), StyleUtil.findHtmlJs());
    }

    private static void flush(StringBuilder html, StringBuilder fields) {
        if (fields.length() > 0) {
            html.append("<table class=\"form-table\">").append(fields).append("</table>");
            fields.setLength(0);
        }
    }

    private static void subTable(StringBuilder html, JSONObject config, Map<String, Object> data, int rows, String fileUrl) {
        JSONArray columns = config.getJSONArray("fields") != null ? config.getJSONArray("fields")
                : (JSONArray) JSON.toJSON(subFormFields.apply(config.getLong("subFormId")));
        html.append("<table class=\"form-table\"><tr><td class=\"form-sub-title\" colspan=\"").append(Math.max(1, columns.size()))
                .append("\">").append(text(config.getString("title"))).append("</td></tr><tr>");
        columns.forEach(column -> html.append("<th>").append(text(((JSONObject) column).getString("title"))).append("</th>"));
        html.append("</tr>");
        for (int row = 1; row <= rows; row++) {
            html.append("<tr>");
            for (Object column : columns) {
                html.append("<td>").append(value(data.get(((JSONObject) column).getString("fieldId") + "_" + row), fileUrl)).append("</td>");
            }
            html.append("</tr>");
        }
        html.append("</table>");
    }

    private static void comments(StringBuilder html, Object comments) {
        if (!(comments instanceof Collection) || ((Collection<?>) comments).isEmpty()) {
            return;
        }
        html.append("<table class=\"form-table\">");
        for (Object comment : (Collection<?>) comments) {
            JSONObject json = (JSONObject) JSON.toJSON(comment);
            JSONObject commentor = json.getJSONObject("commentor");
            html.append("<tr><td class=\"form-label\">").append(text(commentor == null ? null : commentor.getString("name")))
                    .append("</td><td>").append(text(json.getString("content"))).append("</td></tr>");
        }
        html.append("</table>");
    }

    private static String value(Object value, String fileUrl) {
        if (!(value instanceof Collection)) {
            return text(value == null ? null : value.toString());
        }
        StringBuilder images = new StringBuilder();
        for (Object fileId : (Collection<?>) value) {
            images.append(fileUrl == null ? text(fileId + " ")
                    : "<img class=\"form-image\" src=\"" + text(fileUrl + "?fileId=" + fileId) + "\"/>");
        }
        return images.toString();
    }

    private static String text(String value) {
        return value == null ? "" : Entities.escape(value);
    }
}
