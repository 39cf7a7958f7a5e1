package com.zalmevel.common.hrm.util;

import java.util.Map;

/**
 * Stand-in for the platform's HrmI18nUtil: only the members that the print module calls.
 */
public class HrmI18nUtil {

    public static Map<Long, String> batchCovertEmployee(Map<Long, String> map, String value) {
        throw new UnsupportedOperationException("TODO");
    }
}
