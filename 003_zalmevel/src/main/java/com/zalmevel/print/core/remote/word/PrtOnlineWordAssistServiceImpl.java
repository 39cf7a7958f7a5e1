/*
 * Chooses the online-document RPC client for a module name: only "biaoge", in any letter case,
 * maps to the client injected for the "formdatareport" group.
 */
package com.zalmevel.print.core.remote.word;

import com.zalmevel.framework.rpc.annotation.RpcReference;

import org.springframework.stereotype.Service;

/**
 * 在线documentRemote辅助类
 **/
@Deprecated
@Service
public class PrtOnlineWordAssistServiceImpl implements PrtOnlineWordAssistService {

    /**
     * The RPC framework resolves this client from the "formdatareport" group, and it is the only
     * client this class hands out.
     */
    @RpcReference(group = "formdatareport")
    private PrtOnlineWordRpcService formReportOnlineWordRpcService;

    /**
     * 获取PrtOnlineWordService服务
     *
     * @param module
     * @return
     */
    @Override
    public PrtOnlineWordRpcService buildService(String module) {
        if ("biaoge".equalsIgnoreCase(module)) {
            return formReportOnlineWordRpcService;
        }
        // Any other module, including null, yields null, so callers must check the result before
        // use.
        return null;
    }
}
