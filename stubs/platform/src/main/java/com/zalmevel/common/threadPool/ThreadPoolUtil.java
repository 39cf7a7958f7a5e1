package com.zalmevel.common.threadPool;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the platform's ThreadPoolUtil: only the members that the print module calls.
 */
public class ThreadPoolUtil {

    public static ExecutorService getPool(String value, int num, int num2) {
        throw new UnsupportedOperationException("TODO");
    }
}
