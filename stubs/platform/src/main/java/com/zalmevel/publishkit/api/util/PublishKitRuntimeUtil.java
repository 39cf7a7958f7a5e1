package com.zalmevel.publishkit.api.util;

/**
 * Stand-in for the platform's PublishKitRuntimeUtil: only the members that the print module calls.
 */
public interface PublishKitRuntimeUtil {

    <T> T buildRpcService(Class<T> clazz, String value, String value2);
}
