package com.zalmevel.host.standin.form;

import com.zalmevel.common.form.layout.FormLayoutVersionService;
import com.zalmevel.common.form.param.FormViewAttrParam;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's print page layouts.
 */
@Component
public class FormLayoutVersionStandIn implements FormLayoutVersionService {

    @Override
    public List<PageLayoutEntity> buildPrintPageLayouts(FormViewAttrParam formViewAttrParam, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }

    @Override
    public List<PageLayoutEntity> resetPageLayoutsCache(List<PageLayoutEntity> list, Long id, Long id2, boolean flag, boolean flag2, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
