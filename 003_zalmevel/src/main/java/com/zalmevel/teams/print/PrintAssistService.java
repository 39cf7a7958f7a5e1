package com.zalmevel.teams.print;

import com.zalmevel.teams.print.remote.FreePrintTemplateService;

/**
 * @description: 自由打印
 */
@Deprecated
public interface PrintAssistService {

    /**
     * 创建各模块对应的服务
     *
     * @param module
     *            模块
     * @return {@link FreePrintTemplateService}
     */
    FreePrintTemplateService buildFreePrintTemplateService(String module);

    /**
     * 创建各模块对应的服务
     *
     * @param module
     *            模块
     * @param appId
     *            应用id
     * @return {@link FreePrintTemplateService}
     */
    FreePrintTemplateService buildFreePrintTemplateService(String module, String appId);

}
