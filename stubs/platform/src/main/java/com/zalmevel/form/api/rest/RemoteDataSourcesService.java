package com.zalmevel.form.api.rest;

import com.zalmevel.common.form.datasource.FormdataTemplateDetails;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;

/**
 * Stand-in for the platform's RemoteDataSourcesService: only the members that the print module calls.
 */
public interface RemoteDataSourcesService {

    List<FormdataTemplateDetails> queryDetailsByValueKeysAndTemplateId(Long id, List<String> list, boolean flag, SimpleEmployee simpleEmployee);
}
