package com.zalmevel.print.mvc.service.export;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.springframework.core.io.ClassPathResource;
import org.springframework.util.StreamUtils;

/**
 * 导出工具
 */
public class PrintExportUtil {

    /**
     * The text of a classpath resource.
     */
    public static String findResource(String path) {
        try (InputStream in = new ClassPathResource(path).getInputStream()) {
            return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("resource not found: " + path, e);
        }
    }
}
