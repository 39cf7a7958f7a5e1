package com.zalmevel.common.form.data;

import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * Stand-in for the platform's FormDataService: only the members that the print module calls.
 */
public interface FormDataService {

    FormData getById(Long id, SimpleEmployee simpleEmployee);
}
