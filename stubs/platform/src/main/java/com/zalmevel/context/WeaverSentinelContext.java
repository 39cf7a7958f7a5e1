package com.zalmevel.context;

/**
 * Stand-in for the platform's WeaverSentinelContext: only the members that the print module calls.
 * <p>
 * Per-thread switch of the flow-control guard around remote calls: {@code false} asks that the
 * calls made from this thread are not degraded (rate-limited or cut off). The stand-in has no
 * guard, so the flag is only kept for the thread.
 */
public class WeaverSentinelContext {

    private static final ThreadLocal<Boolean> DOWNGRADE_TYPE = new ThreadLocal<>();

    /**
     * {@code false} turns degrading off for this thread; {@code true} restores the default (on).
     */
    public static void setDowngradeType(boolean flag) {
        if (flag) {
            DOWNGRADE_TYPE.remove();
        } else {
            DOWNGRADE_TYPE.set(Boolean.FALSE);
        }
    }
}
