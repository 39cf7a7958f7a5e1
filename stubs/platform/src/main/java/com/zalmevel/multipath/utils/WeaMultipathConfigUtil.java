package com.zalmevel.multipath.utils;

/**
 * Stand-in for the platform's WeaMultipathConfigUtil: only the members that the print module calls.
 */
public class WeaMultipathConfigUtil {

    public static String getBackDomain() {
        throw new UnsupportedOperationException("TODO");
    }

    public static String getBackUrl() {
        throw new UnsupportedOperationException("TODO");
    }

    public static String getFrontDomain() {
        throw new UnsupportedOperationException("TODO");
    }

    public static String getFrontUrl() {
        throw new UnsupportedOperationException("TODO");
    }
}
