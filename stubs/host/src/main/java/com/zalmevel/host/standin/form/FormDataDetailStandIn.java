package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.data.detail.FormDataDetailService;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's data details: the row count of each sub-table of a record of
 * the host's data, as [{subFormId, maxIndex}] (rows are numbered from 1, so the count is the
 * highest row number); an unknown record has none.
 */
@Component
@RequiredArgsConstructor
public class FormDataDetailStandIn implements FormDataDetailService {

    private final HostData hostData;

    @Override
    public List<Map<String, String>> getMaxSubFormIndex(Long dataId, SimpleEmployee simpleEmployee) {
        List<Map<String, String>> result = new ArrayList<>();
        JSONObject record = hostData.record(dataId);
        if (record == null) {
            return result;
        }
        JSONObject subRows = record.getJSONObject("subRows");
        for (JSONObject subForm : hostData.form(record.getLong("formId")).getJSONArray("subForms").toJavaList(JSONObject.class)) {
            String subFormId = subForm.getString("id");
            int rows = subRows == null || subRows.getJSONArray(subFormId) == null ? 0 : subRows.getJSONArray(subFormId).size();
            result.add(Map.of("subFormId", subFormId, "maxIndex", String.valueOf(rows)));
        }
        return result;
    }
}
