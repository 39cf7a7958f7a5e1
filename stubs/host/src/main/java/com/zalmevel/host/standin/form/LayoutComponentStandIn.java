package com.zalmevel.host.standin.form;

import com.zalmevel.ebuilder.common.module.designer.entity.LayoutComponentEntity;
import com.zalmevel.ebuilder.designer.sdk.service.LayoutComponentService;
import java.util.HashMap;
import java.util.List;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the page designer's component properties: every component gets its property map
 * (an empty one when it has none), so that later steps can read and set properties.
 */
@Component
public class LayoutComponentStandIn implements LayoutComponentService {

    @Override
    public void fillProperty(List<LayoutComponentEntity> list) {
        if (list != null) {
            list.stream().filter(comp -> comp.getConfigMap() == null).forEach(comp -> comp.setConfigMap(new HashMap<>()));
        }
    }
}
