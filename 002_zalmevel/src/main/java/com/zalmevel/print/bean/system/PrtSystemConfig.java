/*
 * Carries one print system setting, a flag to release system permissions, which starts as false
 * rather than null on a new instance.
 */
package com.zalmevel.print.bean.system;

import java.io.Serializable;

public class PrtSystemConfig implements Serializable {
    private static final long serialVersionUID = 3703868663876968264L;

    /**
     * 解除系统权限
     */
    private Boolean releaseSystemPermissions = false;

    public PrtSystemConfig() {
    }

    public Boolean getReleaseSystemPermissions() {
        return releaseSystemPermissions;
    }

    /**
     * Passing null replaces the false default.
     */
    public void setReleaseSystemPermissions(final Boolean releaseSystemPermissions) {
        this.releaseSystemPermissions = releaseSystemPermissions;
    }
}
