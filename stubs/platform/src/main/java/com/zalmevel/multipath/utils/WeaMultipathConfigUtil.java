package com.zalmevel.multipath.utils;

import com.zalmevel.framework.context.WeaverSpringContext;
import lombok.extern.slf4j.Slf4j;
import org.springframework.core.env.Environment;

/**
 * Stand-in for the platform's WeaMultipathConfigUtil: only the members that the print module calls.
 * <p>
 * The addresses under which the front end and the back end are reached. Both default to the
 * property {@code primary.domain}; {@code multipath.front.domain} and
 * {@code multipath.back.domain} override one side each. The properties come from the Environment
 * of the live Spring context, or from the system properties before that context is up.
 * <p>
 * A domain is the full address (e.g. {@code http://host:8080/gateway}, without a trailing slash);
 * the matching url is the path that follows the primary domain (e.g. {@code /gateway}), so that
 * primary domain + url is the address of that side, and the url is "" without an override.
 */
@Slf4j
public class WeaMultipathConfigUtil {

    private static final String PRIMARY_DOMAIN = "primary.domain";
    private static final String FRONT_DOMAIN = "multipath.front.domain";
    private static final String BACK_DOMAIN = "multipath.back.domain";

    public static String getBackDomain() {
        return domain(BACK_DOMAIN);
    }

    public static String getBackUrl() {
        return url(BACK_DOMAIN);
    }

    public static String getFrontDomain() {
        return domain(FRONT_DOMAIN);
    }

    public static String getFrontUrl() {
        return url(FRONT_DOMAIN);
    }

    private static String domain(String overrideKey) {
        String override = property(overrideKey);
        return override != null ? override : property(PRIMARY_DOMAIN);
    }

    private static String url(String overrideKey) {
        String override = property(overrideKey);
        if (override == null) {
            return "";
        }
        String primary = property(PRIMARY_DOMAIN);
        if (primary != null && override.startsWith(primary)) {
            return override.substring(primary.length());
        }
        return pathOf(override);
    }

    /**
     * The path of an address: what follows "scheme://authority", or the whole text when it has
     * no scheme.
     */
    private static String pathOf(String address) {
        int schemeEnd = address.indexOf("://");
        if (schemeEnd < 0) {
            return address.startsWith("/") ? address : "/" + address;
        }
        int pathStart = address.indexOf('/', schemeEnd + 3);
        return pathStart < 0 ? "" : address.substring(pathStart);
    }

    /**
     * The trimmed value without trailing slashes, or null when it is not set or blank.
     */
    private static String property(String key) {
        String value = null;
        try {
            value = WeaverSpringContext.getBean(Environment.class).getProperty(key);
        } catch (RuntimeException e) {
            log.debug("no Spring environment, {} is read from the system properties", key);
            value = System.getProperty(key);
        }
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String trimmed = value.trim();
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }
}
