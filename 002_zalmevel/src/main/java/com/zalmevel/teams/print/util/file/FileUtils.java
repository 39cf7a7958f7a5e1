package com.zalmevel.teams.print.util.file;

import com.zalmevel.teams.print.domain.zxing.ImageType;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Copies the stream into a new temporary file named after name, with the extension ext.
     */
    public static File createTmpFile(InputStream inputStream, String name, String ext) throws IOException {
        String suffix = ext == null || ext.isEmpty() ? ".tmp" : (ext.startsWith(".") ? ext : "." + ext);
        File file = File.createTempFile(formatFileName(name == null ? "tmp" : name), suffix);
        Files.copy(inputStream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /**
     * A file name without the characters a file system refuses, and at least three characters long
     * (File.createTempFile asks that of its prefix).
     */
    public static String formatFileName(String fileName) {
        String name = fileName == null ? "" : fileName.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
        while (name.length() < 3) {
            name = name + "_";
        }
        return name;
    }

    public static byte[] getByteByImageFile(File imageFile, ImageType imageType) {
        try {
            return Files.readAllBytes(imageFile.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("image not read: " + imageFile + " (" + imageType + ")", e);
        }
    }
}
