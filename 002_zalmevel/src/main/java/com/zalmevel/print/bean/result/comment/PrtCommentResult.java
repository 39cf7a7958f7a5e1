/*
 * Wraps the list of comment data produced for printing, with a nested Builder that sets the list
 * on a new result.
 */
package com.zalmevel.print.bean.result.comment;

import com.zalmevel.print.bean.domain.comment.PrtCommentData;

import java.io.Serializable;
import java.util.List;

/**
 * 评论数据列表
 */
public class PrtCommentResult implements Serializable {

    private static final long serialVersionUID = 2694580168627184409L;

    /**
     * 评论数据列表
     */
    List<PrtCommentData> commentDataList;

    /**
     * The list field has package access, so code in this package can bypass this getter; null is
     * returned if no list was ever set.
     */
    public List<PrtCommentData> getCommentDataList() {
        return commentDataList;
    }

    public void setCommentDataList(final List<PrtCommentData> commentDataList) {
        this.commentDataList = commentDataList;
    }

    public static class Builder {

        private List<PrtCommentData> commentDataList;

        public Builder commentDataList(final List<PrtCommentData> commentDataList) {
            this.commentDataList = commentDataList;
            return this;
        }

        /**
         * The list reference is stored as given, not copied.
         */
        public PrtCommentResult build() {
            final PrtCommentResult prtCommentResult = new PrtCommentResult();
            prtCommentResult.setCommentDataList(this.commentDataList);
            return prtCommentResult;
        }
    }
}
