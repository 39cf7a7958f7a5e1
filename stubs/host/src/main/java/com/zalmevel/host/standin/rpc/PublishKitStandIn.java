package com.zalmevel.host.standin.rpc;

import com.zalmevel.framework.rpc.RpcReferenceInjector;
import com.zalmevel.publishkit.api.util.PublishKitRuntimeUtil;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's published-app runtime: the RPC service of a module for an app is the
 * module's service, as the RPC stand-in finds it by group.
 */
@Component
@RequiredArgsConstructor
public class PublishKitStandIn implements PublishKitRuntimeUtil {

    private final RpcReferenceInjector rpcClient;

    @Override
    @SuppressWarnings("unchecked")
    public <T> T buildRpcService(Class<T> type, String module, String appId) {
        return (T) rpcClient.find(type, module);
    }
}
