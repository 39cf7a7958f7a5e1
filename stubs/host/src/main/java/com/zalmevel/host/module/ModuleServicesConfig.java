package com.zalmevel.host.module;

import com.zalmevel.host.data.HostData;
import com.zalmevel.host.standin.form.FormDataStandIn;
import com.zalmevel.print.core.remote.form.PrtFormRpcService;
import com.zalmevel.print.core.remote.word.PrtOnlineWordRpcService;
import com.zalmevel.teams.print.remote.FreePrintTemplateService;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the business modules that offer the print module their services over RPC, each
 * bean named so that it starts with its RPC group (the RPC stand-in finds a service by that prefix,
 * the published-app runtime by the module's name): the host itself as "workflow", the documents
 * (module "document", group "doc"), the report forms (module "biaoge", group "formdatareport") and
 * the official documents ("odoc"), all over the host's data. The other groups are not deployed here.
 */
@Configuration
public class ModuleServicesConfig {

    @Bean
    public FreePrintTemplateService workflowFreePrintTemplateService(HostData hostData) {
        return new HostFreePrintTemplateService(hostData);
    }

    @Bean
    public FreePrintTemplateService documentFreePrintTemplateService(HostData hostData) {
        return new HostFreePrintTemplateService(hostData);
    }

    @Bean
    public PrtFormRpcService formdatareportPrtFormRpcService(HostData hostData) {
        return new HostPrtFormRpcService(hostData);
    }

    @Bean
    public PrtFormRpcService odocPrtFormRpcService(HostData hostData) {
        return new HostPrtFormRpcService(hostData);
    }

    @Bean
    public PrtOnlineWordRpcService formdatareportPrtOnlineWordRpcService(HostData hostData, FormDataStandIn formDataService) {
        return new HostPrtOnlineWordRpcService(hostData, formDataService);
    }
}
