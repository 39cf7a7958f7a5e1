package com.zalmevel.host.standin.convert;

import fr.opensagres.poi.xwpf.converter.core.XWPFConverterException;
import fr.opensagres.poi.xwpf.converter.pdf.PdfConverter;
import fr.opensagres.poi.xwpf.converter.pdf.PdfOptions;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import javax.annotation.PreDestroy;
import lombok.extern.slf4j.Slf4j;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.springframework.stereotype.Component;
import org.springframework.util.FileSystemUtils;

/**
 * Stand-in for the office conversion of the file and print servers: an office file to PDF. A .docx
 * goes through the xdocreport converter (or, when that cannot lay it out, LibreOffice); a
 * spreadsheet (.xlsx, .xls) through LibreOffice in headless mode (soffice on the PATH), one
 * conversion at a time with this host's own LibreOffice profile.
 */
@Slf4j
@Component
public class OfficeToPdf {

    private static final long TIMEOUT_SECONDS = 120;

    private final Path profile;

    public OfficeToPdf() throws IOException {
        this.profile = Files.createTempDirectory("print-host-soffice");
    }

    @PreDestroy
    public void deleteProfile() throws IOException {
        FileSystemUtils.deleteRecursively(profile);
    }

    /**
     * The PDF of the office file, whose format the name's extension tells.
     */
    public byte[] convert(byte[] office, String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        try {
            return "docx".equals(extension) ? docxToPdf(office) : soffice(office, extension);
        } catch (IOException e) {
            throw new UncheckedIOException("converting " + name + " to PDF failed", e);
        }
    }

    private byte[] docxToPdf(byte[] docx) throws IOException {
        try (XWPFDocument document = new XWPFDocument(new ByteArrayInputStream(docx))) {
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            PdfConverter.getInstance().convert(document, pdf, PdfOptions.create());
            return pdf.toByteArray();
        } catch (XWPFConverterException e) {
            log.info("the .docx converter cannot lay out this document ({}), LibreOffice converts it", e.getMessage());
            return soffice(docx, "docx");
        }
    }

    private synchronized byte[] soffice(byte[] office, String extension) throws IOException {
        Path folder = Files.createTempDirectory("print-host-convert");
        try {
            Path source = Files.write(folder.resolve("source." + extension), office);
            Process process = new ProcessBuilder("soffice", "-env:UserInstallation=" + profile.toUri(), "--headless",
                    "--convert-to", "pdf", "--outdir", folder.toString(), source.toString())
                    .redirectErrorStream(true).redirectOutput(folder.resolve("soffice.log").toFile()).start();
            if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                throw new IOException("soffice took longer than " + TIMEOUT_SECONDS + " s");
            }
            File pdf = folder.resolve("source.pdf").toFile();
            if (!pdf.exists()) {
                throw new IOException("soffice made no PDF: " + Files.readString(folder.resolve("soffice.log")));
            }
            return Files.readAllBytes(pdf.toPath());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while soffice converted", e);
        } finally {
            FileSystemUtils.deleteRecursively(folder);
        }
    }
}
