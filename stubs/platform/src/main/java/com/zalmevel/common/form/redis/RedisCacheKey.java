package com.zalmevel.common.form.redis;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zalmevel.eteams.file.client.utils.Md5Utils;

/**
 * Stand-in for the platform's RedisCacheKey: only the members that the print module calls.
 * <p>
 * A cache key made of the owning class, a name and, optionally, the parameters of the cached
 * call. {@link #toString()} gives the key: {@code className:name}, followed by
 * {@code :md5(JSON of the parameters)} when there are parameters, so equal parameters give the
 * same key and the key stays short.
 */
public class RedisCacheKey {

    private final String className;
    private final String name;
    private final Object[] params;

    public RedisCacheKey(String value, String value2) {
        this(value, value2, null);
    }

    public RedisCacheKey(String value, String value2, Object[] objects) {
        this.className = value;
        this.name = value2;
        this.params = objects == null ? null : objects.clone();
    }

    @Override
    public String toString() {
        StringBuilder key = new StringBuilder();
        key.append(className).append(':').append(name);
        if (params != null && params.length > 0) {
            String json = JSON.toJSONString(params, SerializerFeature.DisableCircularReferenceDetect,
                    SerializerFeature.MapSortField, SerializerFeature.SortField);
            key.append(':').append(Md5Utils.MD5(json));
        }
        return key.toString();
    }
}
