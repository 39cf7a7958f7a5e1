/*
 * Helpers for client information. getClient reads the request bound to the current thread and
 * turns its device into a terminal name through ElogUtils. getFrontClientName maps a client code
 * to a display label, looked up by label id with a built-in default text. Both methods are static
 * and keep no state between calls.
 */
package com.zalmevel.print.core.util.log;

import com.zalmevel.common.elog.util.ElogUtils;
import com.zalmevel.common.elog.util.WeaverRequestContextHolder;
import com.zalmevel.common.i18n.label.SystemEnv;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 *
 * @ClassName LogUtil
 * @Description 日志工具类
 */
public class LogUtil implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(LogUtil.class);

    private static final long serialVersionUID = 6011197164215702025L;

    public static String getClient() {
        String sclient = null;
        // The instanceof check is false for a null result or for a non-servlet RequestAttributes,
        // so in those cases the method returns null instead of failing.
        RequestAttributes requestAttributes = WeaverRequestContextHolder.getRequestAttributesSafely();
        if (requestAttributes instanceof ServletRequestAttributes) {
            HttpServletRequest request = ((ServletRequestAttributes) requestAttributes).getRequest();
            String client = ElogUtils.getDevice(request);
            sclient = ElogUtils.getFromTerminal(client);
        }
        return sclient;
    }

    public static String getFrontClientName(String client) {
        // Null and empty codes land here and get the same pc web label as the default branch.
        if (StringUtils.isEmpty(client)) {
            return SystemEnv.getHtmlLabelName(288089L, "pc web");
        }
        // Matching is exact and case-sensitive, so "Mobile" or "IOS" fall through to the pc web
        // default.
        switch (client) {
            case "mobile":
                return SystemEnv.getHtmlLabelName(288098L, "移动端");
            case "mico_msg":
                return SystemEnv.getHtmlLabelName(288095L, "微信");
            case "wechat":
                return SystemEnv.getHtmlLabelName(288096L, "企业微信");
            case "android":
                return SystemEnv.getHtmlLabelName(288090L, "安卓");
            // Two codes share one label here, as do mobileWeb and H5 below.
            case "iphone":
            case "ios":
                return SystemEnv.getHtmlLabelName(288091L, "Iphone");
            case "mobileWeb":
            case "H5":
                return SystemEnv.getHtmlLabelName(288094L, "手机H5");
            case "pc_client":
                return SystemEnv.getHtmlLabelName(288092L, "windows客户端");
            case "mac_client":
                return SystemEnv.getHtmlLabelName(288093L, "mac客户端");
            case "app_h5":
                return SystemEnv.getHtmlLabelName(288097L, "app_h5");
            case "browser":
                return SystemEnv.getHtmlLabelName(208867L, "网页");
            default:
                return SystemEnv.getHtmlLabelName(288089L, "pc web");
        }
    }

}
