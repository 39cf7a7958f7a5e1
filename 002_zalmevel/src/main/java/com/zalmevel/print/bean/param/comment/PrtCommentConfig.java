/*
 * Holds the settings for how comments are shown when printing: a node name to filter comments by,
 * a display filter, whether an empty comment still yields a blank line, and a display mode. It is
 * a mutable bean with getters and setters. The nested Builder collects the same four values and
 * copies them into a new instance when build is called.
 */
package com.zalmevel.print.bean.param.comment;

import java.io.Serializable;

/**
 * 打印评论配置
 */
public class PrtCommentConfig implements Serializable {


    private static final long serialVersionUID = 2541537059954377595L;

    /**
     * 过滤出某个节点的评论
     */
    private String nodeName;
    /**
     * 打印评论配置 过滤展示评论
     */
    private String showRecorder;
    /**
     * 打印评论配置 评论为空时是否展示空行
     */
    private Boolean emptyDisplay;
    /**
     * 打印评论配置 评论展示方式
     */
    private String showType;


    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(final String nodeName) {
        this.nodeName = nodeName;
    }

    public String getShowRecorder() {
        return showRecorder;
    }

    public void setShowRecorder(final String showRecorder) {
        this.showRecorder = showRecorder;
    }

    public Boolean getEmptyDisplay() {
        return emptyDisplay;
    }

    public void setEmptyDisplay(final Boolean emptyDisplay) {
        this.emptyDisplay = emptyDisplay;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(final String showType) {
        this.showType = showType;
    }

    /**
     * Builder fields start null, and any method not called leaves the matching config field null.
     * That includes emptyDisplay, so readers must treat a null Boolean apart from false.
     */
    public static class Builder {
        private String nodeName;
        private String showRecorder;
        private Boolean emptyDisplay;
        private String showType;

        public Builder nodeName(final String nodeName) {
            this.nodeName = nodeName;
            return this;
        }

        /**
         * The parameter is named recorderType, but the value is stored as showRecorder.
         */
        public Builder showRecorder(final String recorderType) {
            this.showRecorder = recorderType;
            return this;
        }

        public Builder emptyDisplay(final Boolean emptyDisplay) {
            this.emptyDisplay = emptyDisplay;
            return this;
        }

        public Builder showType(final String showType) {
            this.showType = showType;
            return this;
        }

        public PrtCommentConfig build() {
            final PrtCommentConfig config = new PrtCommentConfig();
            config.setNodeName(this.nodeName);
            config.setShowRecorder(this.showRecorder);
            config.setEmptyDisplay(this.emptyDisplay);
            config.setShowType(this.showType);
            return config;
        }
    }
}
