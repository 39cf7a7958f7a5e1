package com.zalmevel.common.form.fieldmanage.service;

import com.zalmevel.common.form.param.FieldManageParam;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.Map;

/**
 * Stand-in for the platform's FormFieldManageService: only the members that the print module calls.
 */
public interface FormFieldManageService {

    Map<String, Object> listFormFieldConfigsByFieldIds(FieldManageParam fieldManageParam, SimpleEmployee simpleEmployee);
}
