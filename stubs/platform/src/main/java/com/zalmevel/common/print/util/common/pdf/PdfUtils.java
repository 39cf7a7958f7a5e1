package com.zalmevel.common.print.util.common.pdf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import lombok.extern.slf4j.Slf4j;
import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Stand-in for the platform's PdfUtils: only the members that the print module calls.
 */
@Slf4j
public class PdfUtils {

    /**
     * Merges the PDF files that the futures produce, in list order, into one PDF.
     * <p>
     * Each future is waited for in turn. A future that fails or gives null, and a file that is
     * missing or not a readable PDF, is left out with a warning. The source files are temporary
     * copies made for the merge, so they are deleted afterwards.
     *
     * @param obj  where to write the merged PDF: a {@link File} or a path; null writes a new
     *             temporary file
     * @param list the futures of the files to merge
     * @return the merged PDF, or null when no file could be merged or the merge failed
     */
    public static File mergePdfDocumentsAsync(Object obj, List<CompletableFuture<File>> list) {
        List<File> sources = new ArrayList<>();
        if (list != null) {
            for (CompletableFuture<File> future : list) {
                File file = await(future);
                if (file != null) {
                    sources.add(file);
                }
            }
        }
        File target = null;
        try {
            List<File> readable = new ArrayList<>();
            for (File source : sources) {
                if (isReadablePdf(source)) {
                    readable.add(source);
                }
            }
            if (readable.isEmpty()) {
                log.warn("no PDF to merge out of {} files", sources.size());
                return null;
            }
            target = targetFile(obj);
            PDFMergerUtility merger = new PDFMergerUtility();
            merger.setDestinationFileName(target.getAbsolutePath());
            for (File source : readable) {
                merger.addSource(source);
            }
            merger.mergeDocuments(MemoryUsageSetting.setupMixed(64L * 1024 * 1024));
            log.info("merged {} PDF files into {}", readable.size(), target.getAbsolutePath());
            return target;
        } catch (IOException | RuntimeException e) {
            log.error("merging {} PDF files failed", sources.size(), e);
            if (target != null && obj == null) {
                deleteQuietly(target);
            }
            return null;
        } finally {
            for (File source : sources) {
                if (!source.equals(target)) {
                    deleteQuietly(source);
                }
            }
        }
    }

    private static File await(CompletableFuture<File> future) {
        if (future == null) {
            return null;
        }
        try {
            return future.join();
        } catch (RuntimeException e) {
            log.warn("a PDF to merge could not be made", e);
            return null;
        }
    }

    private static boolean isReadablePdf(File file) {
        if (!file.isFile()) {
            log.warn("PDF to merge is missing: {}", file.getAbsolutePath());
            return false;
        }
        try (PDDocument ignored = PDDocument.load(file, MemoryUsageSetting.setupTempFileOnly())) {
            return true;
        } catch (IOException e) {
            log.warn("not a readable PDF, left out of the merge: {}", file.getAbsolutePath(), e);
            return false;
        }
    }

    private static File targetFile(Object obj) throws IOException {
        if (obj instanceof File) {
            return (File) obj;
        }
        if (obj != null) {
            return new File(obj.toString());
        }
        return Files.createTempFile("merged_", ".pdf").toFile();
    }

    private static void deleteQuietly(File file) {
        try {
            Files.deleteIfExists(file.toPath());
        } catch (IOException e) {
            log.warn("deleting {} failed", file.getAbsolutePath(), e);
        }
    }
}
