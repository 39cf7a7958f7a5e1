package com.zalmevel.host.standin.file;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.eteams.file.client.file.FileCapabilityParam;
import com.zalmevel.eteams.file.client.file.FileCapabilityResult;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.remote.OfficialFileConvertService;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;
import lombok.RequiredArgsConstructor;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the office conversion service, over the local file store: the CONVERT option with
 * target type pdf turns a stored Word (.docx) or Excel (.xls, .xlsx) file into a new stored PDF of
 * its text, and answers the source id, the PDF's id and its download url. An unknown file fails.
 */
@Component
@RequiredArgsConstructor
public class OfficialFileConvertStandIn implements OfficialFileConvertService {

    private static final float MARGIN = 50;
    private static final float LEADING = 14;
    private static final int LINE_CHARS = 90;

    private final LocalFileStore fileStore;

    @Override
    public WeaResult<FileCapabilityResult> capabilityFile(FileCapabilityParam param) {
        return WeaResult.success(convert(param));
    }

    @Override
    public WeaResult<List<FileCapabilityResult>> capabilityFile(List<FileCapabilityParam> params) {
        return WeaResult.success(params.stream().map(this::convert).collect(Collectors.toList()));
    }

    private FileCapabilityResult convert(FileCapabilityParam param) {
        if (!"CONVERT".equals(param.getOption()) || param.getFileCovertParam() == null
                || !"pdf".equalsIgnoreCase(param.getFileCovertParam().getTargetType())) {
            throw new UnsupportedOperationException("stand-in: option " + param.getOption() + " not served yet");
        }
        FileObj source = fileStore.getById(param.getFileId());
        if (source == null) {
            throw new IllegalArgumentException("no stored file " + param.getFileId());
        }
        String name = source.getName();
        String baseName = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        FileObj pdf = fileStore.store(officeToPdf(fileStore.read(source.getId()), source.getExtName()),
                baseName + ".pdf", param.getModule());
        FileCapabilityResult result = new FileCapabilityResult();
        result.setSourceFileId(source.getId().toString());
        result.setTargetFileId(pdf.getId().toString());
        result.setTargetUrl(fileStore.loadUrl(pdf.getId()));
        return result;
    }

    /**
     * The PDF of an office file's text: a .docx file's paragraphs and table rows, an .xls/.xlsx
     * file's sheet names and rows, cells joined by " | ", one line each (long lines wrapped) on A4
     * pages in Helvetica; a character that Helvetica cannot show becomes '?'.
     */
    private static byte[] officeToPdf(byte[] bytes, String extName) {
        List<String> lines = new ArrayList<>();
        try (InputStream in = new ByteArrayInputStream(bytes); PDDocument pdf = new PDDocument();
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            if ("docx".equalsIgnoreCase(extName)) {
                try (XWPFDocument document = new XWPFDocument(in)) {
                    for (IBodyElement element : document.getBodyElements()) {
                        if (element instanceof XWPFParagraph) {
                            lines.add(((XWPFParagraph) element).getText());
                        } else if (element instanceof XWPFTable) {
                            for (XWPFTableRow row : ((XWPFTable) element).getRows()) {
                                lines.add(row.getTableCells().stream().map(XWPFTableCell::getText).collect(Collectors.joining(" | ")));
                            }
                        }
                    }
                }
            } else if ("xls".equalsIgnoreCase(extName) || "xlsx".equalsIgnoreCase(extName)) {
                try (Workbook workbook = WorkbookFactory.create(in)) {
                    DataFormatter formatter = new DataFormatter();
                    for (Sheet sheet : workbook) {
                        lines.add(sheet.getSheetName());
                        for (Row row : sheet) {
                            lines.add(StreamSupport.stream(row.spliterator(), false).map(formatter::formatCellValue)
                                    .collect(Collectors.joining(" | ")));
                        }
                    }
                }
            } else {
                throw new IllegalArgumentException("not an office file: " + extName);
            }
            PDPageContentStream page = null;
            float y = 0;
            for (String line : lines) {
                String text = line.replaceAll("[^\\x20-\\x7e\\xa0-\\xff]", "?");
                for (int start = 0; start == 0 || start < text.length(); start += LINE_CHARS) {
                    if (page == null || y < MARGIN) {
                        if (page != null) {
                            page.close();
                        }
                        PDPage next = new PDPage(PDRectangle.A4);
                        pdf.addPage(next);
                        page = new PDPageContentStream(pdf, next);
                        y = next.getMediaBox().getHeight() - MARGIN;
                    }
                    page.beginText();
                    page.setFont(PDType1Font.HELVETICA, 11);
                    page.newLineAtOffset(MARGIN, y);
                    page.showText(text.substring(start, Math.min(text.length(), start + LINE_CHARS)));
                    page.endText();
                    y -= LEADING;
                }
            }
            if (page == null) {
                pdf.addPage(new PDPage(PDRectangle.A4));
            } else {
                page.close();
            }
            pdf.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
