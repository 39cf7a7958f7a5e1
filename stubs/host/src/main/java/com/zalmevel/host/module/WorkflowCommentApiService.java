package com.zalmevel.host.module;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.host.standin.workflow.WorkflowCommentStandIn;
import com.zalmevel.print.bean.domain.comment.PrtCommentData;
import com.zalmevel.print.bean.param.comment.PrtCommentParam;
import com.zalmevel.print.bean.result.comment.PrtCommentResult;
import com.zalmevel.print.core.api.comment.PrtCommentApiService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Service;

/**
 * The host's business module "workflow": its approval comments for the print module, read from its
 * workflow service. queryNodeComment serves operationNode tags when the fill asks for comments
 * locally (CommentInvokeType Local); commentTable gives a record's comments in the shape the fill
 * takes under "commenttable" in its other data.
 */
@Service
@RequiredArgsConstructor
public class WorkflowCommentApiService implements PrtCommentApiService {

    private final WorkflowCommentStandIn workflow;

    @Override
    public String getModule() {
        return "workflow";
    }

    /**
     * The record's comments at the configured node: all of them, or only the first or the last, as
     * the configuration's showRecorder says.
     */
    @Override
    public PrtCommentResult queryNodeComment(PrtCommentParam commentParam, SimpleEmployee employee) {
        List<JSONObject> comments = workflow.comments(commentParam.getDataId(), commentParam.getCommentConfig().getNodeName());
        String showRecorder = commentParam.getCommentConfig().getShowRecorder();
        if (!comments.isEmpty() && "first".equalsIgnoreCase(showRecorder)) {
            comments = comments.subList(0, 1);
        } else if (!comments.isEmpty() && "last".equalsIgnoreCase(showRecorder)) {
            comments = comments.subList(comments.size() - 1, comments.size());
        }
        return new PrtCommentResult.Builder().commentDataList(comments.stream()
                .map(comment -> new PrtCommentData.Builder().userName(workflow.commenter(comment))
                        .time(comment.getString("time")).content(comment.getString("content")).build())
                .collect(Collectors.toList())).build();
    }

    /**
     * Every comment of the record, oldest first, each with its commenter, step, time (epoch
     * milliseconds) and content, and no signature.
     */
    public List<Map<String, Object>> commentTable(Long dataId) {
        return workflow.comments(dataId, null).stream().map(comment -> {
            Map<String, Object> row = new HashMap<>();
            row.put("commentor", Collections.singletonMap("name", workflow.commenter(comment)));
            row.put("stepName", comment.getString("nodeName"));
            row.put("commentName", "");
            row.put("addTime", Collections.singletonMap("time", epochMillis(comment.getString("time"))));
            row.put("content", comment.getString("content"));
            row.put("uploadModuleDto", null);
            return row;
        }).collect(Collectors.toList());
    }

    private static long epochMillis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("comment time " + time, e);
        }
    }
}
