package com.zalmevel.common.form.ebuilder.html.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import org.springframework.util.StreamUtils;

/**
 * Stand-in for the platform's StyleUtil: only the members that the print module calls.
 * <p>
 * The style sheet and script that go with an exported form page (resources form/html/form-export.*).
 */
public class StyleUtil {

    public static String findHtmlJs() {
        return resource("form/html/form-export.js");
    }

    public static String findHtmlStyle() {
        return resource("form/html/form-export.css");
    }

    private static String resource(String path) {
        try (InputStream in = StyleUtil.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("resource not found: " + path);
            }
            return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
