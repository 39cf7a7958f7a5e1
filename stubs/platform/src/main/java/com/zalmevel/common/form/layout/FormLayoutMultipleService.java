package com.zalmevel.common.form.layout;

import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * Stand-in for the platform's FormLayoutMultipleService: only the members that the print module calls.
 */
public interface FormLayoutMultipleService {

    FormLayoutMultiple getRefFormLayoutMultiple(Long id, Long id2, SimpleEmployee simpleEmployee);
}
