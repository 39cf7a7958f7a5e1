package com.zalmevel.host.standin.form;

import com.zalmevel.common.form.data.detail.FormDataDetailService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's data details.
 */
@Component
public class FormDataDetailStandIn implements FormDataDetailService {

    @Override
    public List<Map<String, String>> getMaxSubFormIndex(Long id, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
