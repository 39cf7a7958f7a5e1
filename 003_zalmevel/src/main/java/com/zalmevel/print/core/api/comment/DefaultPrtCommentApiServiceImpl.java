/*
 * Default implementation of PrtCommentApiService that reports an empty module name and returns
 * null for every node comment query, whatever the parameters or employee.
 */
package com.zalmevel.print.core.api.comment;

import com.zalmevel.print.bean.param.comment.PrtCommentParam;
import com.zalmevel.print.bean.result.comment.PrtCommentResult;
import com.zalmevel.teams.domain.user.SimpleEmployee;

public class DefaultPrtCommentApiServiceImpl implements PrtCommentApiService {

    @Override
    public String getModule() {
        return "";
    }

    @Override
    public PrtCommentResult queryNodeComment(PrtCommentParam commentParam, SimpleEmployee employee) {
        return null;
    }
}
