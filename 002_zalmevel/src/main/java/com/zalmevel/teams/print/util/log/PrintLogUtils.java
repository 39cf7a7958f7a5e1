package com.zalmevel.teams.print.util.log;

import javax.servlet.http.HttpServletRequest;

/**
 * 打印日志工具
 */
public class PrintLogUtils {

    private static final String[] FORWARD_HEADERS = {"X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP", "X-Real-IP"};

    /**
     * The client's address: the first address of a forwarding header, else the remote address.
     */
    public static String getIpAddr(HttpServletRequest request) {
        for (String header : FORWARD_HEADERS) {
            String ip = request.getHeader(header);
            if (ip != null && !ip.isEmpty() && !"unknown".equalsIgnoreCase(ip)) {
                return ip.split(",")[0].trim();
            }
        }
        return request.getRemoteAddr();
    }
}
