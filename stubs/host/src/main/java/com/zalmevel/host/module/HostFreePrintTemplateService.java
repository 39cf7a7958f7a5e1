package com.zalmevel.host.module;

import com.zalmevel.common.form.metadata.Form;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.field.CustomDataParam;
import com.zalmevel.teams.print.domain.field.PrintTemplateCustomData;
import com.zalmevel.teams.print.remote.FreePrintTemplateServiceImpl;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;

/**
 * Stand-in for a business module's print hooks (FreePrintTemplateService, which the print module
 * reaches over RPC by the module's group): a print target is a form of the host's data, and the
 * custom data of targets is their forms; the other hooks keep the project's defaults.
 */
@RequiredArgsConstructor
public class HostFreePrintTemplateService extends FreePrintTemplateServiceImpl {

    private final HostData hostData;

    @Override
    public PrintTemplateCustomData findCustomData(CustomDataParam customDataParam, SimpleEmployee user) {
        List<Form> forms = customDataParam.getTargetIdList().stream().map(hostData::form).filter(Objects::nonNull)
                .map(json -> {
                    Form form = new Form();
                    form.setId(json.getLong("id"));
                    return form;
                }).collect(Collectors.toList());
        return new PrintTemplateCustomData.Builder().formList(forms).build();
    }
}
