/*
 * Pairs a template-use permission with a template-operation permission, both PrintBaseEntity
 * values, in one serializable object with Lombok-generated accessors.
 */
package com.zalmevel.print.bean.domain.permission;

import com.zalmevel.print.bean.domain.PrintBaseEntity;

import lombok.Data;

import java.io.Serializable;

@Data
public class PrtOperationPermission implements Serializable {

    private static final long serialVersionUID = 8668988233588117127L;

    /**
     * 打印模板使用权限
     */
    private PrintBaseEntity templatePermission;
    /**
     * 打印模板操作权限
     */
    private PrintBaseEntity opePermission;
}
