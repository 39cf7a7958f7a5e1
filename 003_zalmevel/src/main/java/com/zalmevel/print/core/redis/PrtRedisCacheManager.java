package com.zalmevel.print.core.redis;

import com.zalmevel.common.cache.base.BaseCache;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Every call is scoped to the "print" cache module. Writes and del log and swallow exceptions,
 * while reads let them propagate.
 */
@Component
public class PrtRedisCacheManager {
    private static final Logger log = LoggerFactory.getLogger(PrtRedisCacheManager.class);

    @Resource
    protected BaseCache baseCache;


    public void del(String key) {
        try {
            baseCache.del(PrtRedisConstant.MODULE ,key);
        } catch (Exception e) {
            log.error(" 缓存删除失败 key --> {}" , key , e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T hgetGeneric(String key, String item) {
        // Unchecked cast: a wrong T fails with ClassCastException only where the caller uses the
        // value.
        return (T)baseCache.get(PrtRedisConstant.MODULE ,key, item);
    }

    /**
     * 保存 hash 项，过期时间为一天
     * @param key
     * @param item
     * @param value
     * @param <T>
     * @return
     */
    public <T> boolean hsetGeneric(String key, String item, T value) {
        try {
            // The default expiry is KEY_EXPIRE_TIME_ONE, 60 * 60 * 24 = 86400 seconds, one day; a
            // failed write returns false instead of throwing.
            return baseCache.set(PrtRedisConstant.MODULE ,key, item, value, PrtRedisConstant.KEY_EXPIRE_TIME_ONE.intValue());
        } catch (Exception e) {
            log.error(" 缓存超限 保存失败" , e);
            return false;
        }
    }

    /**
     * 保存 hash 项，使用指定的过期时间
     * @param key
     * @param item
     * @param value
     * @param <T>
     * @return
     */
    public <T> boolean hsetGeneric(String key, String item, T value, int time) {
        try {
            return baseCache.set(PrtRedisConstant.MODULE ,key, item, value, time);
        } catch (Exception e) {
            log.error(" 缓存超限 保存失败" , e);
            return false;
        }
    }

    /**
     * 该方法已经被停用
     * @param key
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    @Deprecated
    public <T> T get(String key) {
        return (T)baseCache.get(PrtRedisConstant.MODULE ,key);
    }

    /**
     * 该方法已经被停用
     * @param key
     * @param item
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    @Deprecated
    public <T> T get(String key , String item) {
        return (T)baseCache.get(PrtRedisConstant.MODULE ,key, item);
    }

    /**
     * 该方法已经被停用
     * @param key
     * @param value
     * @param <T>
     */
    @Deprecated
    public <T> void set(String key, T value) {
        try {
            baseCache.set(PrtRedisConstant.MODULE ,key, value);
        } catch (Exception e) {
            log.error(" 缓存超限 保存失败 key --> {}" ,key, e);
        }
    }

    /**
     * 该方法已经被停用
     * @param key
     * @param value
     * @param time
     * @param <T>
     */
    @Deprecated
    public <T> void set(String key, T value, Long time) {
        try {
            // A null time throws NullPointerException inside the try, so it is only logged and
            // nothing is stored.
            baseCache.set(PrtRedisConstant.MODULE ,key, value, time.intValue());
        } catch (Exception e) {
            log.error(" 缓存超限 保存失败 key --> {}" , key, e);
        }
    }

    /**
     * 该方法已经被停用
     * @param key
     * @return
     */
    @Deprecated
    public boolean hasKey(String key) {
        return baseCache.containsKey(PrtRedisConstant.MODULE ,key);
    }


}
