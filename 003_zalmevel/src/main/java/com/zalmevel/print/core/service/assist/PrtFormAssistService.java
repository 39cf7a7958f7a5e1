package com.zalmevel.print.core.service.assist;

import com.zalmevel.print.core.remote.form.PrtFormRpcService;

/**
 * 获取表单的辅助类
 **/
@Deprecated
public interface PrtFormAssistService {

    /**
     * 获取调用服务
     *
     * @param module
     * @return
     */
    PrtFormRpcService buildService(String module);
}
