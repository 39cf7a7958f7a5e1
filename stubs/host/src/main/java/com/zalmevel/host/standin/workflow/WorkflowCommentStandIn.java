package com.zalmevel.host.standin.workflow;

import com.zalmevel.workflow.core.api.rest.print.WfcPrintRest;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the workflow service's approval comments (RPC group "workflow").
 */
@Component("workflowWfcPrintRest")
public class WorkflowCommentStandIn implements WfcPrintRest {

    @Override
    public List<Map<String,String>> nodeCommentPrint(Long id, String value, boolean flag, Map<String, Object> map, Object obj) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
