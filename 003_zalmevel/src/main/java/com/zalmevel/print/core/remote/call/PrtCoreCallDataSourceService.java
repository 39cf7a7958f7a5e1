/*
 * Contract for loading the selectable options of a print template's form data source, returned as
 * PrtFillFieldDataOption items for a given employee.
 */
package com.zalmevel.print.core.remote.call;

import com.zalmevel.print.bean.domain.fill.PrtFillFieldDataOption;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.List;

/**
 * remote 调用 form
 */
public interface PrtCoreCallDataSourceService {

    List<PrtFillFieldDataOption> queryDetailsByValueKeysAndTemplateId(Long templateId, SimpleEmployee employee);

}
