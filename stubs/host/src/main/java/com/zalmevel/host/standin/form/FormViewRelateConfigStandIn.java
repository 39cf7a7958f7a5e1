package com.zalmevel.host.standin.form;

import com.zalmevel.common.form.dto.relate.FormViewAttrDto;
import com.zalmevel.common.form.param.FormViewAttrParam;
import com.zalmevel.common.form.relate.view.FormViewRelateConfigService;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's view configs: the configs of the form's design (see
 * {@link FormDesigns#viewConfigs}); null for an unknown form.
 */
@Component
@RequiredArgsConstructor
public class FormViewRelateConfigStandIn implements FormViewRelateConfigService {

    private final HostData hostData;
    private final FormDesigns formDesigns;

    @Override
    public FormViewAttrDto getConfig(FormViewAttrParam formViewAttrParam, SimpleEmployee simpleEmployee) {
        if (hostData.form(formViewAttrParam.getFormId()) == null) {
            return null;
        }
        FormViewAttrDto dto = new FormViewAttrDto();
        dto.setConfigs(formDesigns.viewConfigs(formViewAttrParam.getFormId()));
        return dto;
    }
}
