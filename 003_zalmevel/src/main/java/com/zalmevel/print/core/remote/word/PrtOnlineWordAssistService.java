package com.zalmevel.print.core.remote.word;

/**
 * 在线documentRemote辅助类
 **/
@Deprecated
public interface PrtOnlineWordAssistService {

    /**
     * 获取PrtOnlineWordService服务
     *
     * @param module
     * @return
     */
    PrtOnlineWordRpcService buildService(String module);

}
