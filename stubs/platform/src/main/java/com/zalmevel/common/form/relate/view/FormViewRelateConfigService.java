package com.zalmevel.common.form.relate.view;

import com.zalmevel.common.form.dto.relate.FormViewAttrDto;
import com.zalmevel.common.form.param.FormViewAttrParam;
import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * Stand-in for the platform's FormViewRelateConfigService: only the members that the print module calls.
 */
public interface FormViewRelateConfigService {

    FormViewAttrDto getConfig(FormViewAttrParam formViewAttrParam, SimpleEmployee simpleEmployee);
}
