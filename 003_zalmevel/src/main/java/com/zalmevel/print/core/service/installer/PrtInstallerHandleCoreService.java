/*
 * Declares marking installed print templates, supplied as table rows keyed by table name, as
 * system templates.
 */
package com.zalmevel.print.core.service.installer;

import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.List;
import java.util.Map;

public interface PrtInstallerHandleCoreService  {

    void updateTemplateSystemTemplate(Map<String, List<Map<String, Object>>> dataMap, SimpleEmployee employee);

}
