/*
 * Builds compact cache keys from a class name, a method name and any number of parameters. All
 * parts are joined into one text, employees being reduced to their lower-cased tenant key, and the
 * text is hashed with MD5 so keys keep a bounded length.
 */
package com.zalmevel.print.core.redis;

import com.alibaba.fastjson.JSON;
import com.zalmevel.eteams.file.client.utils.Md5Utils;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.io.Serializable;
import java.util.Locale;

public class PrtRedisCacheKey implements Serializable {
    private static final long serialVersionUID = 3639422861674484455L;

    /**
     * Example: className "Cls", methodName "query", params 5L and an employee of tenant "ABC" give
     * text Cls query :5 :{"tenantKey":"abc"}, and the result is "query_" followed by that text's
     * MD5.
     */
    public static String generateSecureKey(String className, String methodName, Object... paramList) {

        StringBuilder keyText = new StringBuilder();
        keyText.append(className);
        keyText.append(methodName);
        if (paramList != null) {
            for (Object o : paramList) {
                // Only the tenant key is used, so all employees of one tenant share the same key,
                // and tenant keys differing only in case match.
                if ((o instanceof SimpleEmployee)) {
                    SimpleEmployee employee = (SimpleEmployee)o;
                    if (employee.getTenantKey() != null) {
                        keyText.append(":{\"tenantKey\":\"");
                        keyText.append(employee.getTenantKey().toLowerCase(Locale.ROOT));
                        keyText.append("\"}");
                    } else {
                        keyText.append(':');
                        keyText.append("{}");
                    }
                } else {
                    // Every other parameter is serialized to JSON with fastjson, so equal-valued
                    // objects produce the same key.
                    keyText.append(':');
                    keyText.append(JSON.toJSONString(o));
                }
            }
        }
        // A null methodName leaves the readable prefix empty, giving a key that starts with "_".
        return (methodName != null ? methodName : "") + "_" + Md5Utils.MD5(keyText.toString());
    }
}
