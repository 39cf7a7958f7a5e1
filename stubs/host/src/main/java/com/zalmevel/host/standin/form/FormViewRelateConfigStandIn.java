package com.zalmevel.host.standin.form;

import com.zalmevel.common.form.dto.relate.FormViewAttrDto;
import com.zalmevel.common.form.param.FormViewAttrParam;
import com.zalmevel.common.form.relate.view.FormViewRelateConfigService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's view configs.
 */
@Component
public class FormViewRelateConfigStandIn implements FormViewRelateConfigService {

    @Override
    public FormViewAttrDto getConfig(FormViewAttrParam formViewAttrParam, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
