package com.zalmevel.common.form.builder.existfield;

import com.zalmevel.common.form.builder.entity.FormFieldExistComps;
import com.zalmevel.common.form.metadata.field.FormField;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's FormFieldExistService: only the members that the print module calls.
 */
public interface FormFieldExistService {

    List<FormFieldExistComps> getFormFieldExist(FormField formField, Map<String, Object> map, SimpleEmployee simpleEmployee);
}
