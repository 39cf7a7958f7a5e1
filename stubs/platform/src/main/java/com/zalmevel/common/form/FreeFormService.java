package com.zalmevel.common.form;

import com.zalmevel.common.form.dto.field.i18n.FormFieldI18nDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;

/**
 * Stand-in for the platform's FreeFormService: only the members that the print module calls.
 */
public interface FreeFormService {

    List<FormFieldI18nDto> listAllFormFieldByFormIdWithI18n(Long id, int num, SimpleEmployee simpleEmployee);
}
