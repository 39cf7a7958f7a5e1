package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.FreeFormService;
import com.zalmevel.common.form.dto.field.i18n.FormFieldI18nDto;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's field list: every field of a form of the host's data, main table
 * first, then each sub-table's with its id and title; the i18n texts are the texts themselves.
 */
@Component("freeFormService")
@RequiredArgsConstructor
public class FreeFormStandIn implements FreeFormService {

    private final HostData hostData;

    @Override
    public List<FormFieldI18nDto> listAllFormFieldByFormIdWithI18n(Long formId, int languageId, SimpleEmployee user) {
        if (hostData.form(formId) == null) {
            return List.of();
        }
        return hostData.allFields(formId).stream().map(FreeFormStandIn::toDto).collect(Collectors.toList());
    }

    private static FormFieldI18nDto toDto(JSONObject field) {
        FormFieldI18nDto dto = new FormFieldI18nDto();
        dto.setId(field.getLong("id"));
        dto.setComponentKey(field.getString("componentKey"));
        dto.setTitle(field.getString("title"));
        dto.setTitleI18n(field.getString("title"));
        dto.setSubFormId(field.getLong("subFormId"));
        dto.setSubFormTitle(field.getString("subFormTitle"));
        dto.setSubFormTitleI18n(field.getString("subFormTitle"));
        return dto;
    }
}
