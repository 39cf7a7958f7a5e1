package com.zalmevel.common.print.util.common.file;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import lombok.extern.slf4j.Slf4j;

/**
 * Stand-in for the platform's FileUtil: only the members that the print module calls.
 */
@Slf4j
public class FileUtil {

    /**
     * Closes each of them in order, skipping nulls; a failure is logged and the rest are still
     * closed.
     */
    public static void closeStream(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException | RuntimeException e) {
                log.warn("closing {} failed", closeable.getClass().getName(), e);
            }
        }
    }

    /**
     * Deletes each file that exists, skipping nulls (a directory only when it is empty). A
     * failure is logged with the message, which names the caller's purpose, and the rest are
     * still deleted.
     */
    public static void deleteFile(String value, File... files) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file == null) {
                continue;
            }
            try {
                Files.deleteIfExists(file.toPath());
            } catch (IOException | RuntimeException e) {
                log.warn("{}: deleting {} failed", value, file.getAbsolutePath(), e);
            }
        }
    }
}
