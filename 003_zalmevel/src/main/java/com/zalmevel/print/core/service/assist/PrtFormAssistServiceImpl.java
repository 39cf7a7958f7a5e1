/*
 * Maps a module name to a remote form client: "biaoge" selects the client from the
 * "formdatareport" group and "odoc" the one from the "odoc" group, both injected by the RPC
 * framework.
 */
package com.zalmevel.print.core.service.assist;

import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.print.core.remote.form.PrtFormRpcService;

import org.springframework.stereotype.Service;

/**
 * 获取表单的辅助类
 **/
@Deprecated
@Service
public class PrtFormAssistServiceImpl implements PrtFormAssistService {

    @RpcReference(group = "formdatareport")
    private PrtFormRpcService formReportRpcService;

    @RpcReference(group = "odoc")
    private PrtFormRpcService odocRpcService;

    /**
     * 获取调用服务
     *
     * @param module
     * @return
     */
    @Override
    public PrtFormRpcService buildService(String module) {
        // Matching is case-sensitive here, unlike the online-document assist service; a null or
        // unknown module falls through to null.
        if ("biaoge".equals(module)) {
            return formReportRpcService;
        } else if ("odoc".equals(module)) {
            return odocRpcService;
        }
        return null;
    }
}
