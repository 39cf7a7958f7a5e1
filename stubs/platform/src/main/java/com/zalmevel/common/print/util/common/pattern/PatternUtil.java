package com.zalmevel.common.print.util.common.pattern;

import java.util.List;

/**
 * Stand-in for the platform's PatternUtil: only the members that the print module calls.
 */
public class PatternUtil {

    public static boolean matcherHasRule(String value, String value2) {
        throw new UnsupportedOperationException("TODO");
    }

    public static List<String> matcherToList(String value, String value2) {
        throw new UnsupportedOperationException("TODO");
    }
}
