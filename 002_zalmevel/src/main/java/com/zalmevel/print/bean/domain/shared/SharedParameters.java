/*
 * Holds the values shared by one print call: an app id and a request identifier. Reading the
 * identifier generates and stores one when it is empty. The nested Builder copies its two values
 * into a new instance through the setters.
 */
package com.zalmevel.print.bean.domain.shared;

import com.zalmevel.common.distribution.genid.IdGenerator;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * 单次打印共有的参数信息
 */
public class SharedParameters implements Serializable {

    private static final long serialVersionUID = -1281201397388953164L;

    private String appId;

    /**
     * 请求id，为空时自动生成
     */
    private String requestIdentifier;

    /**
     * Null and empty both count as missing. The generated id is turned into a string and kept in
     * the field, so later calls return the same value rather than a new id.
     */
    public String getRequestIdentifier() {
        if (StringUtils.isEmpty(requestIdentifier)) {
            requestIdentifier = IdGenerator.generate() + "";
        }
        return requestIdentifier;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public void setRequestIdentifier(final String requestIdentifier) {
        this.requestIdentifier = requestIdentifier;
    }

    public static final class Builder {

        private String appId;

        private String requestIdentifier;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder requestIdentifier(String requestIdentifier) {
            this.requestIdentifier = requestIdentifier;
            return this;
        }

        /**
         * Unset builder fields pass through as null, and the request identifier is still filled on
         * its first read.
         */
        public SharedParameters build() {
            SharedParameters sharedParameters = new SharedParameters();
            sharedParameters.setAppId(appId);
            sharedParameters.setRequestIdentifier(requestIdentifier);
            return sharedParameters;
        }
    }
}
