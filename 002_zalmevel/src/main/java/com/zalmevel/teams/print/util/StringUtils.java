/*
 * Adds a hex-encoded MD5 digest helper to the commons-lang3 string utilities.
 */
package com.zalmevel.teams.print.util;

import org.apache.commons.codec.digest.DigestUtils;

@Deprecated
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    public static String encodeMd5(String str) {
        return DigestUtils.md5Hex(str);
    }

}
