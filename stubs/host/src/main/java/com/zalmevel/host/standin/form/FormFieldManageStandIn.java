package com.zalmevel.host.standin.form;

import com.zalmevel.common.form.fieldmanage.service.FormFieldManageService;
import com.zalmevel.common.form.param.FieldManageParam;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.Map;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's field configs.
 */
@Component
public class FormFieldManageStandIn implements FormFieldManageService {

    @Override
    public Map<String, Object> listFormFieldConfigsByFieldIds(FieldManageParam fieldManageParam, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
