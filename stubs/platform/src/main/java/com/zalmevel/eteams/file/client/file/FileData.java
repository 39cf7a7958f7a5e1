package com.zalmevel.eteams.file.client.file;

import java.io.IOException;
import java.io.InputStream;
import lombok.Data;
import lombok.extern.slf4j.Slf4j;

/**
 * Stand-in for the platform's FileData: only the members that the print module calls.
 */
@Data
@Slf4j
public class FileData {
    private FileObj fileObj;
    private InputStream inputStream;
    private String loadUrl;

    /**
     * Closes the content stream, if any, and drops it; calling it again does nothing.
     */
    public void closeStream() {
        InputStream stream = inputStream;
        inputStream = null;
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            log.warn("closing the stream of file {} failed", fileObj == null ? null : fileObj.getId(), e);
        }
    }
}
