/*
 * Picks the remote FreePrintTemplateService that serves a given module. With a non-empty appId,
 * publishKitRuntimeUtil builds the service at call time. Otherwise the module code selects one of
 * the RPC references injected per group, and unknown codes yield null. The one-argument overload
 * always takes the second path.
 */
package com.zalmevel.teams.print;

import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.publishkit.api.util.PublishKitRuntimeUtil;
import com.zalmevel.teams.print.remote.FreePrintTemplateService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * @description: 自由打印
 */
@Deprecated
@Component
public class PrintAssistServiceImpl implements PrintAssistService {

    /**
     * Chosen for module code biaoge, not formdatareport; module codes and RPC groups differ in
     * several cases.
     */
    @RpcReference(group = "formdatareport")
    protected FreePrintTemplateService remoteReportPrintTemplateService;
    /**
     * Chosen for module code document, not doc.
     */
    @RpcReference(group = "doc")
    protected FreePrintTemplateService remoteDocumentPrintTemplateService;
    /**
     * Shared by all seventeen CRM module codes listed in the switch.
     */
    @RpcReference(group = "crm")
    protected FreePrintTemplateService remoteCrmPrintTemplateService;
    @RpcReference(group = "workflow")
    protected FreePrintTemplateService remoteWorkFlowPrintTemplateService;
    @RpcReference(group = "ebuilderworkflow")
    protected FreePrintTemplateService remoteBuilderWorkFlowPrintTemplateService;

    @RpcReference(group = "ebuildercard")
    private FreePrintTemplateService remoteBuilderCardPrintTemplateService;

    @RpcReference(group = "ebuilderform")
    protected FreePrintTemplateService remoteBuilderPrintTemplateService;

    @RpcReference(group = "task")
    protected FreePrintTemplateService remoteTaskPrintTemplateService;

    @RpcReference(group = "fna")
    protected FreePrintTemplateService remoteFnaPrintTemplateService;

    @RpcReference(group = "calendar")
    protected FreePrintTemplateService remoteCalendarPrintTemplateService;

    @RpcReference(group = "odoc")
    protected FreePrintTemplateService remoteOfficeDocPrintTemplateService;

    /**
     * Only used when an appId is given.
     */
    @Resource
    private PublishKitRuntimeUtil publishKitRuntimeUtil;

    @Override
    public FreePrintTemplateService buildFreePrintTemplateService(final String module) {
        // Passing null for appId forces the switch path in the two-argument method.
        return buildFreePrintTemplateService(module, null);
    }

    @Override
    public FreePrintTemplateService buildFreePrintTemplateService(final String module, final String appId) {
        // appId takes precedence over the switch. For module workflow with a non-empty appId, the
        // call goes to buildRpcService and the injected workflow reference is never returned.
        if (StringUtils.isNotEmpty(appId)) {
            return publishKitRuntimeUtil.buildRpcService(FreePrintTemplateService.class, module, appId);
        } else {
            // A null module here throws NullPointerException, and codes must match a case exactly,
            // including letter case.
            switch (module) {
                case "ebuilderform":
                    return remoteBuilderPrintTemplateService;
                case "ebuilderworkflow":
                    return remoteBuilderWorkFlowPrintTemplateService;
                case "biaoge":
                    return remoteReportPrintTemplateService;
                case "document":
                    return remoteDocumentPrintTemplateService;
                case "workflow":
                    return remoteWorkFlowPrintTemplateService;
                case "task":
                    return remoteTaskPrintTemplateService;
                case "calendar":
                    return remoteCalendarPrintTemplateService;
                case "odoc":
                    return remoteOfficeDocPrintTemplateService;
                case "fna":
                    return remoteFnaPrintTemplateService;
                case "ebuildercard":
                    return remoteBuilderCardPrintTemplateService;
                case "customer":
                case "contact":
                case "saleChance":
                case "production":
                case "orderform":
                case "price":
                case "competitor":
                case "marketactivity":
                case "clue":
                case "contract":
                case "receive":
                case "pay":
                case "invoice":
                case "capital":
                case "quote":
                case "customerLink":
                case "crm":
                    return remoteCrmPrintTemplateService;
                // Callers must handle null, which also comes back when group names such as doc or
                // formdatareport are used as module codes.
                default:
                    return null;
            }

        }
    }

}
