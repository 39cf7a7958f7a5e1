package com.zalmevel.host.standin.workflow;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.host.data.HostData;
import com.zalmevel.workflow.core.api.rest.print.WfcPrintRest;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the workflow service's approval comments (RPC group "workflow"), over the comments of
 * the host's data: those of a record at a node, oldest first, with the commenter's name.
 */
@Component("workflowWfcPrintRest")
@RequiredArgsConstructor
public class WorkflowCommentStandIn implements WfcPrintRest {

    private final HostData hostData;

    /**
     * The comments of the record at the node, each as userName, commentTime, content and signatureId
     * (empty: the data keeps no signatures).
     */
    @Override
    public List<Map<String,String>> nodeCommentPrint(Long id, String value, boolean flag, Map<String, Object> map, Object obj) {
        return comments(id, value).stream().map(comment -> {
            Map<String, String> printed = new LinkedHashMap<>();
            printed.put("userName", commenter(comment));
            printed.put("commentTime", comment.getString("time"));
            printed.put("content", comment.getString("content"));
            printed.put("signatureId", "");
            return printed;
        }).collect(Collectors.toList());
    }

    /**
     * The workflow comments of the record (at the node, when one is named), oldest first.
     */
    public List<JSONObject> comments(Long dataId, String nodeName) {
        return hostData.where("comments", "dataId", dataId).stream()
                .filter(comment -> "workflow".equals(comment.getString("module")))
                .filter(comment -> nodeName == null || nodeName.equals(comment.getString("nodeName")))
                .sorted(Comparator.comparing((JSONObject comment) -> comment.getString("time")).thenComparing(comment -> comment.getLong("id")))
                .collect(Collectors.toList());
    }

    public String commenter(JSONObject comment) {
        JSONObject employee = hostData.employee(comment.getLong("creator"));
        return employee == null ? "" : employee.getString("username");
    }
}
