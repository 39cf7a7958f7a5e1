package com.zalmevel.common.form.data.detail;

import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's FormDataDetailService: only the members that the print module calls.
 */
public interface FormDataDetailService {

    List<Map<String, String>> getMaxSubFormIndex(Long id, SimpleEmployee simpleEmployee);
}
