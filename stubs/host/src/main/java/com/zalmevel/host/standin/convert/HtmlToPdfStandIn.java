package com.zalmevel.host.standin.convert;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.openhtmltopdf.extend.FSStream;
import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;
import com.zalmevel.convert.topdf.api.dto.htmltopdf.ConvertPdfResult;
import com.zalmevel.convert.topdf.api.dto.htmltopdf.ConvertPdfWkConfig;
import com.zalmevel.convert.topdf.api.dto.htmltopdf.HeaderFooterConfig;
import com.zalmevel.convert.topdf.api.dto.htmltopdf.HtmlConvertPdfParam;
import com.zalmevel.convert.topdf.api.rest.publicApi.WeaverConvertToPdfRest;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.host.standin.file.LocalFileStore;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

/**
 * Stand-in for the platform's HTML-to-PDF service (WeaverConvertToPdfRest, RPC): renders a real PDF
 * with openhtmltopdf (PDFBox) from the zip of the HTML and its files (WkHtmlToPdf), from the HTML
 * file (HeadLessBrowserOfFile) or from a page on this machine (HeadLessBrowserOfUrl). The wk config
 * gives the paper (size or width and height in mm, orientation, margins in mm) and the header and
 * footer HTML, whose page tokens become the page number and the page count and whose QR code
 * entries become QR images. The PDF goes to the file store; the result carries its id.
 */
@Slf4j
@Component
@RequiredArgsConstructor
public class HtmlToPdfStandIn implements WeaverConvertToPdfRest {

    public static final String PAGE_TOKEN = "weaver_convert_topdf:page";
    public static final String TOTAL_PAGES_TOKEN = "weaver_convert_topdf:topage";
    private static final Pattern FILE_ID = Pattern.compile("[?&]fileId=(\\d+)");

    private final LocalFileStore fileStore;

    @Override
    public ConvertPdfResult convertHtmlToPdf(HtmlConvertPdfParam param, SimpleEmployee user) {
        ConvertPdfResult result = new ConvertPdfResult();
        try {
            Map<String, byte[]> files = new LinkedHashMap<>();
            String html = source(param, files);
            if (html == null) {
                log.warn("HTML to PDF: no readable source in {}", param);
                return result;
            }
            Document doc = Jsoup.parse(html);
            applyPage(doc, param.getWkConfig());
            String name = (param.getPdfFileName() == null ? "print" : param.getPdfFileName()) + ".pdf";
            FileObj pdf = fileStore.store(render(doc, files), name, param.getModule());
            result.setPdfFileId(pdf.getFileid());
            result.setSuccess(true);
        } catch (IOException | RuntimeException e) {
            log.error("HTML to PDF failed", e);
        }
        return result;
    }

    /**
     * The HTML to render: the first .html entry of the zip (its other entries are kept by name for
     * the page's references), the stored HTML file, or the page at the URL; null when none is there.
     */
    private String source(HtmlConvertPdfParam param, Map<String, byte[]> files) throws IOException {
        byte[] bytes = null;
        if (param.getHtmlZipId() != null) {
            byte[] zip = fileStore.read(param.getHtmlZipId());
            if (zip == null) {
                return null;
            }
            try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip), StandardCharsets.UTF_8)) {
                for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                    byte[] content = StreamUtils.copyToByteArray(in);
                    String lower = entry.getName().toLowerCase();
                    if (bytes == null && (lower.endsWith(".html") || lower.endsWith(".htm"))) {
                        bytes = content;
                    } else {
                        files.put(entry.getName(), content);
                    }
                }
            }
        } else if (param.getHtmlFileId() != null) {
            bytes = fileStore.read(param.getHtmlFileId());
        } else if (param.getRedirectUri() != null) {
            bytes = fetchLocal(param.getRedirectUri());
        }
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * The bytes at a URL on this machine; any other host is refused.
     */
    private static byte[] fetchLocal(String url) throws IOException {
        String host = URI.create(url).getHost();
        if (host == null || !InetAddress.getByName(host).isLoopbackAddress()) {
            throw new IOException("not a page on this machine: " + url);
        }
        try (InputStream in = URI.create(url).toURL().openStream()) {
            return StreamUtils.copyToByteArray(in);
        }
    }

    /**
     * Adds the @page rule and the running header and footer of the wk config to the document.
     */
    private void applyPage(Document doc, ConvertPdfWkConfig config) {
        ConvertPdfWkConfig wk = config == null ? new ConvertPdfWkConfig() : config;
        String size = wk.getPageWidth() != null && wk.getPageHeight() != null
                ? wk.getPageWidth() + "mm " + wk.getPageHeight() + "mm"
                : (wk.getPageSize() == null ? "a4" : wk.getPageSize().toLowerCase()) + (wk.isLandscape() ? " landscape" : "");
        StringBuilder css = new StringBuilder("@page { size: ").append(size).append("; margin: ")
                .append(mm(wk.getMarginTopValue())).append(' ').append(mm(wk.getMarginRightValue())).append(' ')
                .append(mm(wk.getMarginBottomValue())).append(' ').append(mm(wk.getMarginLeftValue()));
        css.append("; @top-center { content: element(pdf-header); width: 100% }")
                .append(" @bottom-center { content: element(pdf-footer); width: 100% } }")
                .append(" .pdf-header { position: running(pdf-header) } .pdf-footer { position: running(pdf-footer) }")
                .append(" .pdf-page::after { content: counter(page) } .pdf-pages::after { content: counter(pages) }");
        doc.head().appendElement("style").text(css.toString());
        runningElement(doc, wk.getFooterHtml(), "pdf-footer", wk.getHeaderFooterConfigMap());
        runningElement(doc, wk.getHeaderHtml(), "pdf-header", wk.getHeaderFooterConfigMap());
    }

    private static String mm(Integer value) {
        return (value == null ? 10 : value) + "mm";
    }

    private void runningElement(Document doc, String html, String cssClass, Map<String, HeaderFooterConfig> codes) {
        if (html == null || html.isEmpty()) {
            return;
        }
        Document part = Jsoup.parse(html);
        if (codes != null) {
            codes.forEach((selector, code) -> part.select(selector).forEach(element -> qrCode(element, code)));
        }
        String body = part.body().html().replace(TOTAL_PAGES_TOKEN, "<span class=\"pdf-pages\"></span>")
                .replace(PAGE_TOKEN, "<span class=\"pdf-page\"></span>");
        doc.body().prependElement("div").addClass(cssClass).html(body);
    }

    private static void qrCode(Element element, HeaderFooterConfig code) {
        int size = code.getQrCodeSize() == null ? 60 : code.getQrCodeSize();
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(code.getContent(), BarcodeFormat.QR_CODE, size, size), "png", png);
            element.appendElement("img").attr("width", String.valueOf(size)).attr("height", String.valueOf(size))
                    .attr("src", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
        } catch (WriterException | IOException e) {
            log.warn("QR code of {} not made", code.getContent(), e);
        }
    }

    private byte[] render(Document doc, Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfRendererBuilder builder = new PdfRendererBuilder();
        builder.useFastMode();
        builder.useHttpStreamImplementation(url -> stream(url, files));
        builder.withW3cDocument(new W3CDom().fromJsoup(doc), "");
        builder.toStream(pdf);
        builder.run();
        return pdf.toByteArray();
    }

    /**
     * A file the page refers to: a zip entry of that name, a stored file when the URL names a
     * fileId, or the URL itself when it is on this machine.
     */
    private FSStream stream(String url, Map<String, byte[]> files) {
        byte[] bytes = files.get(url.substring(url.lastIndexOf('/') + 1));
        Matcher fileId = FILE_ID.matcher(url);
        if (bytes == null && fileId.find()) {
            bytes = fileStore.read(Long.valueOf(fileId.group(1)));
        }
        if (bytes == null) {
            try {
                bytes = fetchLocal(url);
            } catch (IOException | RuntimeException e) {
                log.warn("{} not loaded: {}", url, e.getMessage());
                return null;
            }
        }
        byte[] content = bytes;
        return new FSStream() {
            @Override
            public InputStream getStream() {
                return new ByteArrayInputStream(content);
            }

            @Override
            public Reader getReader() {
                return new InputStreamReader(getStream(), StandardCharsets.UTF_8);
            }
        };
    }
}
