/*
 * Carries a client, a module, a list of print-log parameters and a free-form map for a remote
 * logging call. It can be filled through setters, through the Builder, or through two deprecated
 * constructors. Unlike a builder that writes into a live instance, this Builder keeps values in
 * its own fields and copies them into a fresh object only when build is called.
 */
package com.zalmevel.print.bean.dto.log;

import com.zalmevel.teams.print.domain.log.PrintLogCustomParam;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @Description:远程调用--日志参数类
 */
public class PrtLogRpcDto implements Serializable {
    private static final long serialVersionUID = -6286148093821283100L;
    @ApiModelProperty(name = "client", dataType = "String", value = "客户端")
    private String client;
    @ApiModelProperty(name = "logCustomParamList", dataType = "List", value = "打印日志参数")
    private List<PrintLogCustomParam> logCustomParamList;
    @ApiModelProperty(name = "customParam", dataType = "Map", value = "自定义参数")
    private Map<String, Object> customParam;
    @ApiModelProperty(name = "module", dataType = "String", value = "模块")
    private String module;

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public List<PrintLogCustomParam> getLogCustomParamList() {
        return logCustomParamList;
    }

    public void setLogCustomParamList(List<PrintLogCustomParam> logCustomParamList) {
        this.logCustomParamList = logCustomParamList;
    }

    public Map<String, Object> getCustomParam() {
        return customParam;
    }

    public void setCustomParam(Map<String, Object> customParam) {
        this.customParam = customParam;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Builder 建造者模式
     */
    public static class Builder {
        /**
         * These fields hold values until build is called; any that are never set come out as null
         * in the result.
         */
        private String client;
        private List<PrintLogCustomParam> logCustomParamList;
        private Map<String, Object> customParam;
        private String module;

        public Builder client(String client) {
            this.client = client;
            return this;
        }

        public Builder logCustomParamList(List<PrintLogCustomParam> logCustomParamList) {
            this.logCustomParamList = logCustomParamList;
            return this;
        }

        public Builder customParam(Map<String, Object> customParam) {
            this.customParam = customParam;
            return this;
        }

        public Builder module(String module) {
            this.module = module;
            return this;
        }

        /**
         * Creates a new object on each call, so one builder can produce several independent
         * instances. The list and map are passed by reference, so every instance built from the
         * same builder shares them.
         */
        public PrtLogRpcDto build() {
            PrtLogRpcDto instance = new PrtLogRpcDto();
            instance.setClient(client);
            instance.setLogCustomParamList(logCustomParamList);
            instance.setCustomParam(customParam);
            instance.setModule(module);
            return instance;
        }
    }

    public PrtLogRpcDto() {

    }

    /**
     * Sets only the list; client, module and customParam remain null.
     */
    @Deprecated
    public PrtLogRpcDto(List<PrintLogCustomParam> logCustomParamList) {
        this.logCustomParamList = logCustomParamList;
    }

    /**
     * Sets only client and the list; module and customParam remain null. A caller that needs a
     * module must use the Builder or setModule instead.
     */
    @Deprecated
    public PrtLogRpcDto(String client, List<PrintLogCustomParam> logCustomParamList) {
        this.client = client;
        this.logCustomParamList = logCustomParamList;
    }
}
