package com.zalmevel.host.standin.cache;

import com.zalmevel.common.cache.base.BaseCache;
import com.zalmevel.common.form.redis.FormRedisGenericCacheManager;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.springframework.util.SerializationUtils;

/**
 * Stand-in for the platform's Redis caches (BaseCache, the form cache manager): an in-memory cache
 * of plain keys and hashes per module, each entry with an expiry in seconds (none when not positive).
 */
public class MemoryCache implements BaseCache, FormRedisGenericCacheManager {

    private static final String FORM_MODULE = "form";

    private final Map<String, Entry> values = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Entry>> hashes = new ConcurrentHashMap<>();

    /**
     * A cached value as Redis keeps it: a serialized copy, so that what a reader changes on the
     * object it got is not in the cache, and each read gets its own copy (a value that cannot be
     * serialized is kept as it is).
     */
    private static final class Entry {
        private final Object value;
        private final byte[] serialized;
        private final long expiresAt;

        private Entry(Object value, long seconds) {
            this.serialized = serialize(value);
            this.value = serialized == null ? value : null;
            this.expiresAt = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
        }

        private static byte[] serialize(Object value) {
            try {
                return value instanceof Serializable ? SerializationUtils.serialize(value) : null;
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        private Object read() {
            return serialized == null ? value : SerializationUtils.deserialize(serialized);
        }

        private boolean live() {
            return System.currentTimeMillis() < expiresAt;
        }
    }

    private static String name(String module, String key) {
        return module + ":" + key;
    }

    private static Object valueOf(Entry entry) {
        return entry != null && entry.live() ? entry.read() : null;
    }

    @Override
    public boolean containsKey(String module, String key) {
        Map<String, Entry> hash = hashes.get(name(module, key));
        return valueOf(values.get(name(module, key))) != null
                || hash != null && hash.values().stream().anyMatch(Entry::live);
    }

    @Override
    public void del(String module, String key) {
        values.remove(name(module, key));
        hashes.remove(name(module, key));
    }

    @Override
    public Object get(String module, String key) {
        return valueOf(values.get(name(module, key)));
    }

    @Override
    public Object get(String module, String key, String item) {
        Map<String, Entry> hash = hashes.get(name(module, key));
        return hash == null ? null : valueOf(hash.get(item));
    }

    @Override
    public boolean set(String module, String key, String item, Object value, int seconds) {
        hashes.computeIfAbsent(name(module, key), k -> new ConcurrentHashMap<>()).put(item, new Entry(value, seconds));
        return true;
    }

    @Override
    public void set(String module, String key, Object value) {
        set(module, key, value, 0);
    }

    @Override
    public void set(String module, String key, Object value, int seconds) {
        values.put(name(module, key), new Entry(value, seconds));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T hgetGeneric(String key, String item) {
        return (T) get(FORM_MODULE, key, item);
    }

    @Override
    public void hsetGeneric(String key, String item, Object value, Long seconds) {
        set(FORM_MODULE, key, item, value, seconds == null ? 0 : seconds.intValue());
    }
}
