/*
 * Bundles a request for printable comments: a form data instance id, a print module string, the
 * display settings from PrtCommentConfig, and a free-form map of extra parameters. Instances are
 * made either through setters or through the nested Builder, whose build assigns each collected
 * value by reference.
 */
package com.zalmevel.print.bean.param.comment;

import java.io.Serializable;
import java.util.Map;

/**
 * 绑定评论配置
 */
public class PrtCommentParam implements Serializable {

    private static final long serialVersionUID = 8635864904196150380L;

    /**
     * 表单实例id
     */
    private Long dataId;
    /**
     * 打印模块
     */
    private String module;
    /**
     * 打印评论配置
     */
    private PrtCommentConfig commentConfig;
    /**
     * 存放附属参数数据
     */
    private Map<String, Object> customParam;

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(final Long dataId) {
        this.dataId = dataId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(final String module) {
        this.module = module;
    }

    public PrtCommentConfig getCommentConfig() {
        return commentConfig;
    }

    public void setCommentConfig(final PrtCommentConfig commentConfig) {
        this.commentConfig = commentConfig;
    }

    /**
     * Returns the same map instance that was set, so changes made through it are seen by this
     * param and by anyone else holding that map.
     */
    public Map<String, Object> getCustomParam() {
        return customParam;
    }

    public void setCustomParam(final Map<String, Object> customParam) {
        this.customParam = customParam;
    }

    public static class Builder {
        private Long dataId;
        private String module;
        /**
         * Named commentConfigParam in the builder, and set through the builder method of that
         * name, but build passes it to setCommentConfig.
         */
        private PrtCommentConfig commentConfigParam;
        private Map<String, Object> customParam;

        public Builder dataId(final Long dataId) {
            this.dataId = dataId;
            return this;
        }

        public Builder commentConfigParam(final PrtCommentConfig commentConfigParam) {
            this.commentConfigParam = commentConfigParam;
            return this;
        }

        public Builder customParam(final Map<String, Object> customParam) {
            this.customParam = customParam;
            return this;
        }

        public Builder module(final String module) {
            this.module = module;
            return this;
        }

        /**
         * build does no checks, so a dataId or module that was never set reaches the result as
         * null.
         */
        public PrtCommentParam build() {
            final PrtCommentParam prtCommentParam = new PrtCommentParam();
            prtCommentParam.setDataId(this.dataId);
            prtCommentParam.setCommentConfig(this.commentConfigParam);
            prtCommentParam.setCustomParam(this.customParam);
            prtCommentParam.setModule(this.module);
            return prtCommentParam;
        }
    }
}
