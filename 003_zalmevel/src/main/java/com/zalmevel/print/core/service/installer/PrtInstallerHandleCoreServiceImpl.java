/*
 * Takes installer data grouped by table name and reads the id of each row in the
 * form_print_template table. It then passes all those ids to PrtCoreCallPrintService in one batch
 * call so that those templates become system templates. Data without that table, or with an empty
 * row list, causes no remote call; only the start and end are logged.
 */
package com.zalmevel.print.core.service.installer;

import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.framework.spring.annotation.AopClass;
import com.zalmevel.print.core.service.remote.call.PrtCoreCallPrintService;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@AopClass
public class PrtInstallerHandleCoreServiceImpl implements PrtInstallerHandleCoreService {

    private static final Logger log = LoggerFactory.getLogger(PrtInstallerHandleCoreServiceImpl.class);

    @Resource
    private PrtCoreCallPrintService callPrintService;

    @Override
    public void updateTemplateSystemTemplate(Map<String, List<Map<String, Object>>> dataMap, SimpleEmployee employee){
        log.info("PrtInstallerHandleCoreServiceImpl updateTemplateSystemTemplate start ");
        String FORM_PRINT_TEMPLATE_TABLE_NAME = "form_print_template";
        if(dataMap.containsKey(FORM_PRINT_TEMPLATE_TABLE_NAME)){
            log.info("updateTemplateSystemTemplate has table --> {}",FORM_PRINT_TEMPLATE_TABLE_NAME);
            List<Map<String, Object>> templateList = dataMap.get(FORM_PRINT_TEMPLATE_TABLE_NAME);
            if(CollectionUtils.isNotEmpty(templateList)){
                List<Long> templateIdList = new ArrayList<>();
                for (Map<String, Object> formTableFieldMap : templateList) {
                    // Each row must carry an id. A missing id makes toString throw
                    // NullPointerException, which is not caught here, so the batch call never
                    // happens.
                    templateIdList.add(PrintUtil.parseLong(formTableFieldMap.get("id").toString()));
                }
                if(PrintUtil.isNotEmpty(templateIdList)){
                    // All ids go in a single call rather than one call per template.
                    callPrintService.batchUpdateTemplateToSysTemplate(templateIdList,employee);
                    log.info("updateTemplateSystemTemplate batchUpdateTemplateToSysTemplate success");
                }
            }
        }
        log.info("PrtInstallerHandleCoreServiceImpl updateTemplateSystemTemplate end ");
    }
}
