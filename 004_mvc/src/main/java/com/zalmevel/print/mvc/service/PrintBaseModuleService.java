/*
 * Lets each module service report the module name it serves.
 */
package com.zalmevel.print.mvc.service;

public interface PrintBaseModuleService {

    /**
     * 获取模块名称
     *
     * @return
     */
    String getModule();
}
