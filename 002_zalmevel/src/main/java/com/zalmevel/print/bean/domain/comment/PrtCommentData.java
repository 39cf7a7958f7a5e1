package com.zalmevel.print.bean.domain.comment;

import lombok.Data;

/**
 * 签字意见: one approval comment as the fill engines print it.
 */
@Data
public class PrtCommentData {
    private String userName;
    private String time;
    private String content;
    private Long signatureId;

    public static class Builder {
        private final PrtCommentData data = new PrtCommentData();

        public Builder userName(String userName) {
            data.setUserName(userName);
            return this;
        }

        public Builder time(String time) {
            data.setTime(time);
            return this;
        }

        public Builder content(String content) {
            data.setContent(content);
            return this;
        }

        public Builder signatureId(Long signatureId) {
            data.setSignatureId(signatureId);
            return this;
        }

        public PrtCommentData build() {
            return data;
        }
    }
}
