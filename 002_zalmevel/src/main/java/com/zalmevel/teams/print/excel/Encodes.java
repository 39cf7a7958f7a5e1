package com.zalmevel.teams.print.excel;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 编码工具
 */
public class Encodes {

    public static String urlEncode(String part) {
        return URLEncoder.encode(part, StandardCharsets.UTF_8);
    }
}
