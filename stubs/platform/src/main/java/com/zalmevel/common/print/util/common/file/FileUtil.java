package com.zalmevel.common.print.util.common.file;

import java.io.Closeable;
import java.io.File;

/**
 * Stand-in for the platform's FileUtil: only the members that the print module calls.
 */
public class FileUtil {

    public static void closeStream(Closeable... closeables) {
        throw new UnsupportedOperationException("TODO");
    }

    public static void deleteFile(String value, File... files) {
        throw new UnsupportedOperationException("TODO");
    }
}
