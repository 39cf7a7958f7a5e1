package com.zalmevel.host.standin.form;

import com.zalmevel.ebuilder.common.module.designer.entity.LayoutComponentEntity;
import com.zalmevel.ebuilder.designer.sdk.service.LayoutComponentService;
import java.util.List;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the page designer's component properties.
 */
@Component
public class LayoutComponentStandIn implements LayoutComponentService {

    @Override
    public void fillProperty(List<LayoutComponentEntity> list) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
