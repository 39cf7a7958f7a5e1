package com.zalmevel.host.fill;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.print.core.service.fill.FillUtil;
import com.zalmevel.print.core.service.fill.excel.PrintFillExcelService;
import com.zalmevel.print.core.service.fill.word.PrintFillWordService;
import com.zalmevel.teams.print.remote.RemotePrintService;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.junit.jupiter.api.Test;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The fill engines' rules, on small templates filled from value maps by the context's Word and
 * Excel fill services: options, detail rows and sums, node comments and print counts, and the
 * mended cases (upper-case .XLS, rows spread across, check-box rows out of order).
 */
class FillRulesTest extends FillContextTest {

    @Autowired
    private PrintFillWordService wordService;
    @Autowired
    private PrintFillExcelService excelService;
    @Autowired
    private RemotePrintService printServer;

    private static String json(Object... keysAndValues) {
        JSONObject json = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json.toJSONString();
    }

    /** A detail-table column: one content per row. */
    private static String column(String componentKey, String... contents) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String content : contents) {
            rows.add(Collections.singletonMap("content", content));
        }
        return json("isSubFormField", true, "componentKey", componentKey, "contentList", JSON.toJSONString(rows));
    }

    /** A .docx (as Word writes one: formatted runs, paragraphs and rows) of the paragraphs and a table. */
    private static File docx(List<String> paragraphs, String[]... table) throws IOException {
        XWPFDocument document = new XWPFDocument();
        paragraphs.forEach(text -> write(document.createParagraph(), text));
        if (table.length > 0) {
            XWPFTable created = document.createTable(table.length, table[0].length);
            for (int r = 0; r < table.length; r++) {
                created.getRow(r).setHeight(400);
                for (int c = 0; c < table[r].length; c++) {
                    XWPFTableCell cell = created.getRow(r).getCell(c);
                    cell.setWidth("2000");
                    write(cell.getParagraphs().get(0), table[r][c]);
                }
            }
        }
        return save(document, ".docx");
    }

    private static void write(XWPFParagraph paragraph, String text) {
        paragraph.setSpacingAfter(0);
        paragraph.createRun().setText(text);
        paragraph.getRuns().get(0).setFontSize(10);
    }

    private static File workbook(Workbook workbook, String[]... rows) throws IOException {
        Sheet sheet = workbook.createSheet();
        for (int r = 0; r < rows.length; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < rows[r].length; c++) {
                row.createCell(c).setCellValue(rows[r][c]);
            }
        }
        return save(workbook, workbook instanceof HSSFWorkbook ? ".xls" : ".xlsx");
    }

    private static File save(Closeable document, String suffix) throws IOException {
        File file = File.createTempFile("template", suffix);
        file.deleteOnExit();
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            if (document instanceof XWPFDocument) {
                ((XWPFDocument) document).write(out);
            } else {
                ((Workbook) document).write(out);
            }
        }
        return file;
    }

    private String fillWord(File template, Map<String, String> values) throws IOException {
        PrintFillDto dto = new PrintFillDto();
        dto.setFillFileName("filled");
        return text(Files.readAllBytes(wordService.fillFile(dto, template, values, user()).toPath()));
    }

    @Test
    void wordServiceFillsASmallTemplateFromValues() throws IOException {
        Map<String, String> values = new HashMap<>(Map.of("name", "Ann", "Total", json("componentKey", "Money", "content", "1234.5"),
                "dtb1.item", column("Text", "Pen", "Ink"), "note", json("componentKey", "TextArea", "content", "<p>Thanks\nAnn</p>")));
        File template = docx(List.of("Dear #{name}, you owe #{Total$[decimal:2,delimiter:true]$}.", "#{note$[renderingMethod:rich]$}"),
                new String[] {"Item"}, new String[] {"#{dtb1.item}"});
        assertThat(fillWord(template, values)).contains("Dear Ann, you owe 1,234.50.", "Thanks \nAnn", "Item\nPen\nInk");
    }

    @Test
    void excelServiceFillsDetailRowsAndSums() throws IOException {
        Map<String, String> values = new HashMap<>(Map.of("fileObjName", "order.xlsx", "name", "Ann",
                "dtb1.item", column("Text", "Pen", "Ink"), "dtb1.price", column("Money", "1.5", "", "2")));
        File template = workbook(new XSSFWorkbook(), new String[] {"#name#"}, new String[] {"#dtb1.item#", "#dtb1.price#"},
                new String[] {"#dtb1.sum.price#", "#dtb1.sum.item#"});
        assertThat(rows(excelService.fillFileByte(new PrintFillDto(), template, values, user())))
                .containsExactly("Ann", "(hidden)#dtb1.item# | #dtb1.price#", "Pen | 1.5", "Ink | ", " | 2", "3.5 | 该字段不支持合计", "");

        String comments = JSON.toJSONString(List.of(Map.of("content", ""), Map.of("content", "Agreed"), Map.of("content", "Paid")));
        File across = workbook(new XSSFWorkbook(), new String[] {"#name#"}, new String[] {"Comments", "#transverseCommentTable#", "", ""});
        assertThat(rows(excelService.fillFileByte(new PrintFillDto(), across, new HashMap<>(Map.of("fileObjName", "order.xlsx", "name", "Ann",
                "commenttable", json("commList", comments))), user()))).containsExactly("Ann", "(hidden)Comments | #transverseCommentTable# |  | ",
                " | Agreed | Paid | ", "(hidden) |  |  | ", "");
    }

    @Test
    void optionsFormatNumbersAndDates() throws IOException {
        Map<String, String> values = Map.of("n", json("componentKey", "NumberComponent", "content", "1234.5"),
                "f", json("componentKey", "NumberComponent", "content", ".5"), "d", json("componentKey", "DateComponent", "content", "2026-11-02"));
        File template = docx(List.of("#{n$[case]$} / #{n$[capital]$} / #{n$[decimal:0]$} / #{n$[delimiter:true]$} / #{f$[delimiter:true]$}",
                "#{d$[dateType:CUSTOMIZED_MONTH]$} / #{d$[dateType:STANDARD_YEAR]$} / #{d$[dateType:NONE]$} / #{d}"));
        assertThat(fillWord(template, values)).contains("1234.5(壹仟贰佰叁拾肆元伍角) / 壹仟贰佰叁拾肆元伍角 / 1235 / 1,234.5 / 0.5",
                "2026年11月 / 2026 / 2026-11-02 / 2026-11-02");
    }

    @Test
    void nodeCommentsAndPrintCountsComeFromTheRecord() throws IOException {
        File template = docx(List.of("#{operationNode.Approve} printed #{printCount} times"),
                new String[] {"#{operationNode.Approve$[showRecorder:last]$}"});
        Map<String, String> local = new HashMap<>(Map.of("dataId", "8282", "module", "workflow", "CommentInvokeType", "Local"));
        assertThat(fillWord(template, local)).startsWith(" printed 0 times\nAlice Wang:2026-11-07 09:00:00\nApproved for the office")
                .doesNotContain("Chairs are within budget");

        File first = docx(List.of(), new String[] {"#{operationNode.Approve$[showRecorder:first]$}"});
        Map<String, String> remote = new HashMap<>(Map.of("dataId", "8282", "module", "workflow", "userId", "1001"));
        assertThat(fillWord(first, remote)).contains("Bob Li:2026-11-06 10:00:00\nChairs are within budget").doesNotContain("Approved for the office");

        File count = docx(List.of("#{printCount$[capital]$}"));
        assertThat(fillWord(count, new HashMap<>(Map.of("dataId", "8281")))).startsWith("贰");
        assertThat(fillWord(count, new HashMap<>(Map.of("dataId", "8281", "prtOperateType", "print")))).startsWith("叁");
    }

    @Test
    void upperCaseXlsSpreadRowsAndRowsOutOfOrderAreFilled() throws IOException {
        File xls = workbook(new HSSFWorkbook(), new String[] {"#name#"});
        assertThat(rows(excelService.fillFileByte(new PrintFillDto(), xls, new HashMap<>(Map.of("fileObjName", "ORDER.XLS", "name", "Ann")), user())))
                .startsWith("Ann");

        File across = docx(List.of(), new String[] {"Across", "#{dtb1.c$[direction:transverse]$}"});
        assertThat(fillWord(across, new HashMap<>(Map.of("dtb1.c", column("Text", "x", "y", "z"))))).contains("Across\tx\ty\tz");
        PrintFillDto dto = new PrintFillDto();
        dto.setFillFileName("across");
        File spread = wordService.fillFile(dto, docx(List.of(), new String[] {"Across", "#{dtb1.c$[direction:transverse]$}", "", ""}),
                new HashMap<>(Map.of("dtb1.c", column("Text", "x"))), user());
        XWPFTableCell merged = docx(Files.readAllBytes(spread.toPath())).getTables().get(0).getRow(0).getCell(1);
        assertThat(merged.getCTTc().getTcPr().getHMerge().getVal()).isEqualTo(STMerge.RESTART);

        PrintFillDto record = module.fillDto(8281L, 8201L);
        List<FormDataDetail> details = new ArrayList<>(record.getFormData().getDataDetails());
        Collections.reverse(details);
        record.getFormData().setDataDetails(details);
        JSONObject tags = JSON.parseObject(FillUtil.findDataMapByDto(record, printServer.queryTemplateById(8201L, null, user()), user()).get("Items.Tags"));
        assertThat(tags.getJSONArray("detailList")).extracting(row -> ((JSONObject) row).getJSONArray("optionDataList").size()).containsExactly(1, 2);
    }
}
