package com.zalmevel.common.print.util.common.list;

import java.util.List;

/**
 * Stand-in for the platform's PrtListUtil: only the members that the print module calls.
 */
public class PrtListUtil {

    public static List<Long> emptyList() {
        throw new UnsupportedOperationException("TODO");
    }
}
