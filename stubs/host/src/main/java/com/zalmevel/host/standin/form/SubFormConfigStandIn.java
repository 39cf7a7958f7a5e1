package com.zalmevel.host.standin.form;

import com.zalmevel.common.form.dto.subform.SubFormConfigAttrDto;
import com.zalmevel.common.form.param.SubFormConfigAttrParam;
import com.zalmevel.common.form.relate.subform.SubFormConfigService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's sub-table configs.
 */
@Component
public class SubFormConfigStandIn implements SubFormConfigService {

    @Override
    public SubFormConfigAttrDto getConfig(SubFormConfigAttrParam subFormConfigAttrParam, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }

    @Override
    public SubFormConfigAttrDto initSubForm(SubFormConfigAttrParam subFormConfigAttrParam, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
