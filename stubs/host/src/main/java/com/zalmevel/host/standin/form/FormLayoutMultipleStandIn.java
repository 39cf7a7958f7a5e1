package com.zalmevel.host.standin.form;

import com.zalmevel.common.form.layout.FormLayoutMultiple;
import com.zalmevel.common.form.layout.FormLayoutMultipleService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's layout versions.
 */
@Component
public class FormLayoutMultipleStandIn implements FormLayoutMultipleService {

    @Override
    public FormLayoutMultiple getRefFormLayoutMultiple(Long id, Long id2, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
