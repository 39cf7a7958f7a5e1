package com.zalmevel.common.distribution.genid;

/**
 * Stand-in for the platform's IdGenerator: only the members that the print module calls.
 */
public class IdGenerator {

    public static long generate() {
        throw new UnsupportedOperationException("TODO");
    }
}
