package com.zalmevel.common.form.layout;

import com.zalmevel.common.form.param.FormViewAttrParam;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;

/**
 * Stand-in for the platform's FormLayoutVersionService: only the members that the print module calls.
 */
public interface FormLayoutVersionService {

    List<PageLayoutEntity> buildPrintPageLayouts(FormViewAttrParam formViewAttrParam, SimpleEmployee simpleEmployee);

    List<PageLayoutEntity> resetPageLayoutsCache(List<PageLayoutEntity> list, Long id, Long id2, boolean flag, boolean flag2, SimpleEmployee simpleEmployee);
}
