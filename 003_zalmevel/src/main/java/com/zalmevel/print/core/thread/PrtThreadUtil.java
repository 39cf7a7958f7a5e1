/*
 * Moves the caller's tenant identity into tasks run on a shared pool. The caller takes a snapshot
 * with getRpcParam before submitting. The task calls setRpcParam first and removeRpcParam before
 * it ends. execute only hands the task to the pool and does none of these steps, so each task must
 * make these calls itself.
 */
package com.zalmevel.print.core.thread;

import com.zalmevel.common.threadPool.ThreadPoolUtil;
import com.zalmevel.common.threadPool.constant.ModulePoolEnum;
import com.zalmevel.framework.rpc.context.impl.TenantRpcContext;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * thread 线程工具类
 *
 */
public class PrtThreadUtil implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(PrtThreadUtil.class);

    private static final long serialVersionUID = 3103924054312198598L;

    /**
     * Built once when the class loads and shared by every caller of execute.
     */
    private static final ExecutorService EXECUTOR = ThreadPoolUtil.getPool(ModulePoolEnum.OTHER.name(), 5, 5);


    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /**
     * 开启线程时，获取TenantRpcContext中身份信息
     *
     * @return PrtThreadRpcParam 身份信息内容
     */
    public static PrtThreadRpcParam getRpcParam() {
        // Captures whatever values the current thread's context holds, so call it on the
        // submitting thread and not inside the task.
        PrtThreadRpcParam threadRpcParam = new PrtThreadRpcParam(
                TenantRpcContext.getEmployeeId(),
                TenantRpcContext.getTenantKey(),
                TenantRpcContext.getEteamsId()
        );
        log.info("{} : PrtThreadRpcParam init:{}", Thread.currentThread().getName(), threadRpcParam);
        return threadRpcParam;
    }

    /**
     * 进入线程后，将身份信息放到TenantRpcContext中
     *
     * @param param 身份信息
     */
    public static void setRpcParam(PrtThreadRpcParam param) {
        // Writes through the target setters, while getRpcParam reads the plain getters. A null
        // param throws NullPointerException here, before anything is set or logged.
        TenantRpcContext.setTargetEteamsId(param.getEteamsId());
        TenantRpcContext.setTargetTenantKey(param.getTenantKey());
        TenantRpcContext.setTargetEmployeeId(param.getEmployeeId());

        log.info("{} : PrtThreadRpcParam setAuthInfo:{}", Thread.currentThread().getName(), param);
    }

    /**
     * 退出线程之前，清理TenantRpcContext中身份信息
     *
     */
    public static void removeRpcParam() {
        // Clears only the three target values that setRpcParam wrote.
        TenantRpcContext.removeTargetEteamsId();
        TenantRpcContext.removeTargetTenantKey();
        TenantRpcContext.removeTargetEmployeeId();
        log.info("{} : PrtThreadRpcParam removeAuthInfo", Thread.currentThread().getName());
    }

}
