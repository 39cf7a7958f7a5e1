package com.zalmevel.common.form.relate.subform;

import com.zalmevel.common.form.dto.subform.SubFormConfigAttrDto;
import com.zalmevel.common.form.param.SubFormConfigAttrParam;
import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * Stand-in for the platform's SubFormConfigService: only the members that the print module calls.
 */
public interface SubFormConfigService {

    SubFormConfigAttrDto getConfig(SubFormConfigAttrParam subFormConfigAttrParam, SimpleEmployee simpleEmployee);

    SubFormConfigAttrDto initSubForm(SubFormConfigAttrParam subFormConfigAttrParam, SimpleEmployee simpleEmployee);
}
