package com.zalmevel.common.print.util.common.pdf;

import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for the platform's PdfUtils: only the members that the print module calls.
 */
public class PdfUtils {

    public static File mergePdfDocumentsAsync(Object obj, List<CompletableFuture<File>> list) {
        throw new UnsupportedOperationException("TODO");
    }
}
