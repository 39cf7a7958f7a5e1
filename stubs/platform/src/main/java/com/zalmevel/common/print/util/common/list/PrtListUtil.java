package com.zalmevel.common.print.util.common.list;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's PrtListUtil: only the members that the print module calls.
 */
public class PrtListUtil {

    /**
     * A new, empty and modifiable list: the callers add to it.
     */
    public static List<Long> emptyList() {
        return new ArrayList<>();
    }
}
