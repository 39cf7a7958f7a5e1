package com.zalmevel.host.standin.form;

import com.zalmevel.common.form.datasource.FormdataTemplateDetails;
import com.zalmevel.form.api.rest.RemoteDataSourcesService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's option lists.
 */
@Component
public class DataSourcesStandIn implements RemoteDataSourcesService {

    @Override
    public List<FormdataTemplateDetails> queryDetailsByValueKeysAndTemplateId(Long id, List<String> list, boolean flag, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
