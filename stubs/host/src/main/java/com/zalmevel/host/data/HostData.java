package com.zalmevel.host.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

/**
 * The host's data, read at start from host-data.json: the tenant, employees and departments, forms
 * with their fields, records, and what the stand-in print server stores (templates, watermarks, ...).
 * The stand-ins read and change it in memory.
 */
@Component
public class HostData {

    private final JSONObject root;

    public HostData() throws IOException {
        try (InputStream in = new ClassPathResource("host-data.json").getInputStream()) {
            root = JSON.parseObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8));
        }
    }

    public String tenantKey() {
        return root.getString("tenantKey");
    }

    public JSONObject root() {
        return root;
    }

    /**
     * The list under key, created empty when the data has none (a stand-in may add to it).
     */
    public synchronized JSONArray list(String key) {
        JSONArray list = root.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            root.put(key, list);
        }
        return list;
    }

    public <T> List<T> list(String key, Class<T> type) {
        return list(key).toJavaList(type);
    }

    /**
     * The item of the list under key whose id is id, or null.
     */
    public JSONObject find(String key, Object id) {
        if (id == null) {
            return null;
        }
        return list(key).stream().map(JSONObject.class::cast)
                .filter(item -> Objects.equals(item.getString("id"), id.toString()))
                .findFirst().orElse(null);
    }

    public List<JSONObject> where(String key, String property, Object value) {
        return list(key).stream().map(JSONObject.class::cast)
                .filter(item -> value != null && Objects.equals(item.getString(property), value.toString()))
                .collect(Collectors.toList());
    }

    public JSONObject form(Long formId) {
        return find("forms", formId);
    }

    public JSONObject record(Long dataId) {
        return find("records", dataId);
    }

    public JSONObject employee(Long employeeId) {
        return find("employees", employeeId);
    }

    /**
     * Every field of a form: the main table's, then each sub-table's with subFormId and subFormTitle set.
     */
    public List<JSONObject> allFields(Long formId) {
        JSONObject form = form(formId);
        List<JSONObject> fields = form.getJSONArray("fields").toJavaList(JSONObject.class);
        for (JSONObject subForm : form.getJSONArray("subForms").toJavaList(JSONObject.class)) {
            for (JSONObject field : subForm.getJSONArray("fields").toJavaList(JSONObject.class)) {
                JSONObject copy = (JSONObject) field.clone();
                copy.put("subFormId", subForm.getLong("id"));
                copy.put("subFormTitle", subForm.getString("title"));
                fields.add(copy);
            }
        }
        return fields;
    }
}
