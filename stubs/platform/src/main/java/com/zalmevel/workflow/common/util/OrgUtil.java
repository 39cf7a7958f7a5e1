package com.zalmevel.workflow.common.util;

/**
 * Stand-in for the platform's OrgUtil: only the members that the print module calls.
 */
public class OrgUtil {

    public static Object getUser(Long id) {
        throw new UnsupportedOperationException("TODO");
    }
}
