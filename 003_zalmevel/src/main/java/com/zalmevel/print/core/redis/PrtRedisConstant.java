package com.zalmevel.print.core.redis;

/**
 * Expiry values are in seconds: 120 is two minutes, 60 * 60 * 24 = 86400 is one day. Key prefixes
 * end with ':' so an id can be appended.
 */
public interface PrtRedisConstant {

    /**
     * 缓存 模块
     */
    String MODULE = "print";


    /**
     * 2分钟
     */
    Long KEY_EXPIRE_TIME_TWO_MINUTE = 120L;

    /**
     * 一天
     */
    Long KEY_EXPIRE_TIME_ONE = 60 * 60 * 24L;


    /**
     * key 的版本
     */
    String PRINT_CACHE_VERSION_KEY = "v1:";

    /**
     * 打印 模板转换 数据结构
     */
    String PRINT_TEMPLATE_CONVERT_KEY = "print:template:convert:key:";

    /**
     * 打印 模板转换失败 信息定义
     */
    @Deprecated
    String PRINT_TEMPLATE_CONVERT_ERROR_KEY = "print:template:convert:error:key:";

    /**
     * 打印 通用设置 key
     */
    String PRINT_SETTING_COMMON_SETTINGS_KEY = "print:setting:commonSettings:key:";

    /**
     * 打印 通用设置 key 的版本
     */
    @Deprecated
    String PRINT_SETTING_COMMON_SETTINGS_VERSION_KEY = "v1:";

    /**
     * 打印 fileDataMap 数据结构
     */
    String PRINT_ATTACHMENT_FILE_DATA_MAP_KEY = "print:attachment:fileDataMap:key:";

}
