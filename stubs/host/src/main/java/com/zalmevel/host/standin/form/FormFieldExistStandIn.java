package com.zalmevel.host.standin.form;

import com.zalmevel.common.form.builder.entity.FormFieldExistComps;
import com.zalmevel.common.form.builder.existfield.FormFieldExistService;
import com.zalmevel.common.form.metadata.field.FormField;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's existing-field groups.
 */
@Component
public class FormFieldExistStandIn implements FormFieldExistService {

    @Override
    public List<FormFieldExistComps> getFormFieldExist(FormField formField, Map<String, Object> map, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
