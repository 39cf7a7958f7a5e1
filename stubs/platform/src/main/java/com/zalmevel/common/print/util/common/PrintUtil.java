package com.zalmevel.common.print.util.common;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the platform's PrintUtil: only the members that the print module calls.
 */
public class PrintUtil {

    public static boolean isEmpty(Object obj) {
        throw new UnsupportedOperationException("TODO");
    }

    public static boolean isNotEmpty(Object obj) {
        throw new UnsupportedOperationException("TODO");
    }

    public static boolean isNotNull(Object obj) {
        throw new UnsupportedOperationException("TODO");
    }

    public static <T, K> Map<K, List<T>> listToMap(List<T> list, Function<? super T, ? extends K> function) {
        throw new UnsupportedOperationException("TODO");
    }

    public static Long parseLong(String value) {
        throw new UnsupportedOperationException("TODO");
    }

    public static String parseString(Object obj) {
        throw new UnsupportedOperationException("TODO");
    }

    public static <T> List<List<T>> partition(List<T> list, int num) {
        throw new UnsupportedOperationException("TODO");
    }
}
