package com.zalmevel.context;

/**
 * Stand-in for the platform's WeaverSentinelContext: only the members that the print module calls.
 */
public class WeaverSentinelContext {

    public static void setDowngradeType(boolean flag) {
        throw new UnsupportedOperationException("TODO");
    }
}
