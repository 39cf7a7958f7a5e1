package com.zalmevel.common.elog.util;

import java.util.Locale;
import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the platform's ElogUtils: only the members that the print module calls.
 * <p>
 * {@link #getDevice} reads the kind of device from the request's User-Agent, and
 * {@link #getFromTerminal} turns such a device name into one of the terminal names the log
 * records: mobile, mico_msg, wechat, android, iphone, ios, mobileWeb, H5, pc_client, mac_client,
 * app_h5 and browser.
 */
public class ElogUtils {

    private static final String BROWSER = "browser";

    /**
     * The device of the request, from its User-Agent: "wechat" (the WeChat work client),
     * "mico_msg" (WeChat), "pc_client"/"mac_client" (the desktop clients), "android", "iphone",
     * "mobileWeb" (other mobile browsers) or "browser"; null for a null request.
     */
    public static String getDevice(HttpServletRequest httpServletRequest) {
        if (httpServletRequest == null) {
            return null;
        }
        String userAgent = httpServletRequest.getHeader("User-Agent");
        if (userAgent == null || userAgent.trim().isEmpty()) {
            return BROWSER;
        }
        String agent = userAgent.toLowerCase(Locale.ROOT);
        if (agent.contains("wxwork")) {
            return "wechat";
        }
        if (agent.contains("micromessenger")) {
            return "mico_msg";
        }
        if (agent.contains("electron")) {
            return agent.contains("mac os") ? "mac_client" : "pc_client";
        }
        if (agent.contains("android")) {
            return "android";
        }
        if (agent.contains("iphone") || agent.contains("ipad") || agent.contains("ipod")) {
            return "iphone";
        }
        if (agent.contains("mobile")) {
            return "mobileWeb";
        }
        return BROWSER;
    }

    /**
     * The terminal name for a device name, matched without regard to case and to a few aliases
     * (ipad/ipod as iphone, wxwork as wechat, micromessenger as mico_msg, h5, pc and web); a
     * blank device is "browser", an unknown one comes back trimmed as it is.
     */
    public static String getFromTerminal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return BROWSER;
        }
        String device = value.trim();
        switch (device.toLowerCase(Locale.ROOT)) {
            case "mobile":
                return "mobile";
            case "mico_msg":
            case "micromessenger":
                return "mico_msg";
            case "wechat":
            case "wxwork":
                return "wechat";
            case "android":
                return "android";
            case "iphone":
            case "ipad":
            case "ipod":
                return "iphone";
            case "ios":
                return "ios";
            case "mobileweb":
                return "mobileWeb";
            case "h5":
                return "H5";
            case "pc_client":
                return "pc_client";
            case "mac_client":
                return "mac_client";
            case "app_h5":
                return "app_h5";
            case "browser":
            case "pc":
            case "web":
                return BROWSER;
            default:
                return device;
        }
    }
}
