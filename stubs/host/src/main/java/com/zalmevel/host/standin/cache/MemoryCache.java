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
 * As Redis does, it holds a serialized copy of each value and answers a new copy on each read, so
 * that changing a value after writing or reading it leaves the cache as it was (a value that is not
 * Serializable is held as it is).
 */
public class MemoryCache implements BaseCache, FormRedisGenericCacheManager {

    private static final String FORM_MODULE = "form";

    private final Map<String, Entry> values = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Entry>> hashes = new ConcurrentHashMap<>();

    private static final class Entry {
        private final Object value;
        private final boolean copied;
        private final long expiresAt;

        private Entry(Object value, long seconds) {
            this.copied = value instanceof Serializable;
            this.value = copied ? SerializationUtils.serialize(value) : value;
            this.expiresAt = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
        }

        private boolean live() {
            return System.currentTimeMillis() < expiresAt;
        }
    }

    private static String name(String module, String key) {
        return module + ":" + key;
    }

    private static Object valueOf(Entry entry) {
        if (entry == null || !entry.live()) {
            return null;
        }
        return entry.copied ? SerializationUtils.deserialize((byte[]) entry.value) : entry.value;
    }

    @Override
    public boolean containsKey(String module, String key) {
        Entry entry = values.get(name(module, key));
        Map<String, Entry> hash = hashes.get(name(module, key));
        return entry != null && entry.live() && entry.value != null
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
