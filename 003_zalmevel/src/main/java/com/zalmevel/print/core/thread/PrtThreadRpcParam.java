/*
 * Serializable carrier for three identity strings: employee id, tenant key and eteamsId.
 * PrtThreadUtil.getRpcParam fills it through the three-argument constructor on the submitting
 * thread. PrtThreadUtil.setRpcParam reads it back through the getters inside the worker task.
 */
package com.zalmevel.print.core.thread;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * thread 中需要的rpc 参数
 *
 */
public class PrtThreadRpcParam implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(PrtThreadRpcParam.class);

    private static final long serialVersionUID = 1604219377365534750L;

    private String employeeId;
    private String tenantKey;
    private String eteamsId;

    /**
     * Leaves all three fields null until the setters run.
     */
    public PrtThreadRpcParam() {
    }

    public PrtThreadRpcParam(String employeeId, String tenantKey, String eteamsId) {
        this.employeeId = employeeId;
        this.tenantKey = tenantKey;
        this.eteamsId = eteamsId;
    }


    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes.
        return "PrtThreadRpcParam{" +
                "employeeId='" + employeeId + '\'' +
                ", tenantKey='" + tenantKey + '\'' +
                ", eteamsId='" + eteamsId + '\'' +
                '}';
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getTenantKey() {
        return tenantKey;
    }

    public String getEteamsId() {
        return eteamsId;
    }

    public void setEmployeeId(final String employeeId) {
        this.employeeId = employeeId;
    }

    public void setTenantKey(final String tenantKey) {
        this.tenantKey = tenantKey;
    }

    public void setEteamsId(final String eteamsId) {
        this.eteamsId = eteamsId;
    }
}
