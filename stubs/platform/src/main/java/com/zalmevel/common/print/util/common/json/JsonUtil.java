package com.zalmevel.common.print.util.common.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import lombok.extern.slf4j.Slf4j;
import net.sf.json.JSONException;
import net.sf.json.JSONObject;

/**
 * Stand-in for the platform's JsonUtil: only the members that the print module calls.
 */
@Slf4j
public class JsonUtil {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

    /**
     * Whether the text is a JSON object ("{...}") that json-lib reads, as the callers then parse
     * it with {@link JSONObject#fromObject}.
     */
    public static boolean isJsonObj(String value) {
        if (value == null) {
            return false;
        }
        String text = value.trim();
        if (!text.startsWith("{") || !text.endsWith("}")) {
            return false;
        }
        try {
            return !JSONObject.fromObject(text).isNullObject();
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The object as JSON, written by Jackson (so Jackson annotations apply).
     */
    public static String toJsonStringByJackson(Object obj) throws JsonProcessingException {
        return OBJECT_MAPPER.writeValueAsString(obj);
    }

    /**
     * The object as JSON, written by fastjson; null gives "null".
     */
    public static String toString(Object obj) {
        return JSON.toJSONString(obj, SerializerFeature.DisableCircularReferenceDetect);
    }

    /**
     * The JSON object bound to a bean of the class, nested lists included; null gives null.
     */
    public static Object transformObj(JSONObject jSONObject, Class<?> clazz) {
        if (jSONObject == null || jSONObject.isNullObject()) {
            return null;
        }
        return JSON.parseObject(jSONObject.toString(), clazz);
    }
}
