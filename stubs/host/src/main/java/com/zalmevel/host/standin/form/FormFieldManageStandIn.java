package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.fieldmanage.service.FormFieldManageService;
import com.zalmevel.common.form.param.FieldManageParam;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's field configs: the requested fields of the form (main or
 * sub-table) as the host's data holds them, by field id in the order asked; unknown ids are left out.
 */
@Component
@RequiredArgsConstructor
public class FormFieldManageStandIn implements FormFieldManageService {

    private final HostData hostData;

    @Override
    public Map<String, Object> listFormFieldConfigsByFieldIds(FieldManageParam fieldManageParam, SimpleEmployee simpleEmployee) {
        Map<String, Object> configs = new LinkedHashMap<>();
        if (hostData.form(fieldManageParam.getFormId()) == null || fieldManageParam.getFieldIds() == null) {
            return configs;
        }
        List<JSONObject> fields = hostData.allFields(fieldManageParam.getFormId());
        for (Long fieldId : fieldManageParam.getFieldIds()) {
            fields.stream().filter(field -> Objects.equals(field.getLong("id"), fieldId)).findFirst()
                    .ifPresent(field -> configs.put(fieldId.toString(), field));
        }
        return configs;
    }
}
