/*
 * Holds one nullable Boolean that marks whether a template is a system template; unlike
 * PrtSystemConfig, it has no false default.
 */
package com.zalmevel.print.bean.system;

import java.io.Serializable;

public class PrtSystemTypeConfig implements Serializable {
    private static final long serialVersionUID = -6568775143823907526L;

    private Boolean sysTemplate;

    public Boolean getSysTemplate() {
        return sysTemplate;
    }

    public void setSysTemplate(final Boolean sysTemplate) {
        this.sysTemplate = sysTemplate;
    }
}
