package com.zalmevel.common.print.util.common.json;

import net.sf.json.JSONObject;

/**
 * Stand-in for the platform's JsonUtil: only the members that the print module calls.
 */
public class JsonUtil {

    public static boolean isJsonObj(String value) {
        throw new UnsupportedOperationException("TODO");
    }

    public static String toJsonStringByJackson(Object obj) {
        throw new UnsupportedOperationException("TODO");
    }

    public static String toString(Object obj) {
        throw new UnsupportedOperationException("TODO");
    }

    public static Object transformObj(JSONObject jSONObject, Class<?> clazz) {
        throw new UnsupportedOperationException("TODO");
    }
}
