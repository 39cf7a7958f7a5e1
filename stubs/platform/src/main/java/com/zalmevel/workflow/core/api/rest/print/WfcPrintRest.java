package com.zalmevel.workflow.core.api.rest.print;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's WfcPrintRest: only the members that the print module calls.
 */
public interface WfcPrintRest {

    List<Map<String,String>> nodeCommentPrint(Long id, String value, boolean flag, Map<String, Object> map, Object obj);
}
