package com.zalmevel.host.fill;

import com.zalmevel.host.data.HostData;
import com.zalmevel.host.module.WorkflowPrintFill;
import com.zalmevel.host.standin.file.LocalFileStore;
import com.zalmevel.host.standin.user.CurrentUserFilter;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The host's context for the fill jobs' tests, which call its beans as the host's workflow module
 * does, and read what they store back with POI.
 */
@SpringBootTest
abstract class FillContextTest {

    @Autowired
    protected HostData hostData;
    @Autowired
    protected WorkflowPrintFill module;
    @Autowired
    protected LocalFileStore fileStore;

    protected SimpleEmployee user() {
        return CurrentUserFilter.toUser(hostData.employee(1001L), hostData.tenantKey());
    }

    protected static XWPFDocument docx(byte[] bytes) throws IOException {
        return new XWPFDocument(new ByteArrayInputStream(bytes));
    }

    protected static String text(byte[] docx) throws IOException {
        try (XWPFWordExtractor extractor = new XWPFWordExtractor(docx(docx))) {
            return extractor.getText();
        }
    }

    /**
     * The first sheet's rows, each as its cells' text joined by " | ", a hidden row marked "(hidden)".
     */
    protected static List<String> rows(byte[] workbook) throws IOException {
        List<String> rows = new ArrayList<>();
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(workbook))) {
            DataFormatter formatter = new DataFormatter();
            for (Row row : book.getSheetAt(0)) {
                rows.add((row.getZeroHeight() ? "(hidden)" : "") + StreamSupport.stream(row.spliterator(), false)
                        .map(formatter::formatCellValue).collect(Collectors.joining(" | ")));
            }
        }
        return rows;
    }
}
