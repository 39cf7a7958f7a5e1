package com.zalmevel.common.util;

import java.util.Locale;
import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;

/**
 * Stand-in for the platform's MimeTypeUtil: only the members that the print module calls.
 */
public class MimeTypeUtil {

    private static final String DEFAULT_TYPE = MediaType.APPLICATION_OCTET_STREAM_VALUE;

    /**
     * The MIME type of a file type, given as an extension (".pdf" or "pdf") or as a file name
     * ("report.docx"); "application/octet-stream" when it is unknown or blank.
     */
    public static String getMimeType(String value) {
        if (value == null || value.trim().isEmpty()) {
            return DEFAULT_TYPE;
        }
        String name = value.trim();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (extension.isEmpty()) {
            return DEFAULT_TYPE;
        }
        return MediaTypeFactory.getMediaType("file." + extension)
                .map(MediaType::toString)
                .orElse(DEFAULT_TYPE);
    }
}
