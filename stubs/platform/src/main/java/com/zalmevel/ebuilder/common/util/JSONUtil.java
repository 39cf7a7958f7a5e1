package com.zalmevel.ebuilder.common.util;

import com.alibaba.fastjson.JSON;

/**
 * Stand-in for the platform's JSONUtil: only the members that the print module calls.
 */
public class JSONUtil {

    /**
     * The JSON text bound to the class (fastjson); null for null or blank text.
     *
     * @throws com.alibaba.fastjson.JSONException when the text is not valid JSON for the class
     */
    public static <T> T parse(String value, Class<T> clazz) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return JSON.parseObject(value, clazz);
    }
}
