/*
 * Contract for a comment service identified by a module name, which returns a node's comment
 * result from query parameters and the calling employee.
 */
package com.zalmevel.print.core.api.comment;

import com.zalmevel.print.bean.param.comment.PrtCommentParam;
import com.zalmevel.print.bean.result.comment.PrtCommentResult;
import com.zalmevel.teams.domain.user.SimpleEmployee;

public interface PrtCommentApiService {

    String getModule();

    PrtCommentResult queryNodeComment(PrtCommentParam commentParam, SimpleEmployee employee);

}
