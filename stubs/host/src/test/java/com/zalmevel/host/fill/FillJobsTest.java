package com.zalmevel.host.fill;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.param.FileWatermarkParamVo;
import com.zalmevel.print.bean.dto.DataMergeDto;
import com.zalmevel.print.bean.dto.export.PrintExportDto;
import com.zalmevel.print.bean.dto.export.PrtExportOfficeDto;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.print.core.service.fill.PrintFillService;
import com.zalmevel.print.mvc.service.export.PrintExportService;
import com.zalmevel.teams.print.dataconver.PrintConverHelper;
import com.zalmevel.teams.print.exception.PrintException;
import com.zalmevel.teams.print.remote.RemotePrintService;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * C1, C2, C3 and C5: the templates 8201 (.docx), 8202 (.xlsx) and 8203 (.XLS) of form 8260 filled
 * with its records 8281 and 8282 and stored.
 */
class FillJobsTest extends FillContextTest {

    @Autowired
    private PrintFillService fillService;
    @Autowired
    private PrintExportService exportService;
    @Autowired
    private RemotePrintService printServer;

    private static final String TODAY = LocalDate.now().toString();

    private static List<XWPFPicture> pictures(XWPFDocument document, String paragraphStart) {
        XWPFParagraph paragraph = document.getParagraphs().stream().filter(p -> p.getText().startsWith(paragraphStart)).findFirst().orElseThrow();
        return paragraph.getRuns().stream().flatMap(run -> run.getEmbeddedPictures().stream()).collect(Collectors.toList());
    }

    private static String pdfText(byte[] pdf) throws IOException {
        try (PDDocument document = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(document);
        }
    }

    @Test
    void c1WordTemplateHoldsTheRecord() throws Exception {
        Long fileId = fillService.fillFileByConfig(module.fillDto(8281L, 8201L), user()).getFileId();
        assertThat(fileStore.getById(fileId).getName()).isEqualTo("Laptops for the sales team.docx");
        byte[] docx = fileStore.read(fileId);
        assertThat(text(docx)).contains("Equipment order: Laptops for the sales team", "Requested on 2026年11月02日 (month 2026-11)",
                "Quantity: 3.0", "Amount: 12,345.60(CNY)", "Amount in words: 壹万贰仟叁佰肆拾伍元陆角(¥)", "Priority: High",
                "Checks: Budget approved,Quote attached,Urgent", "Printed " + TODAY + " by Alice Wang, print no. 2",
                "1\tLaptop\t3\t3800.00", "2\tDocking station\t3\t315.20", "Total\t\t\t4115.20",
                "Approve\tAlice Wang:2026-11-03 11:00:00\nLaptops approved", "Alice Wang(Approve):2026-11-03 11:00:00",
                "Items across\tLaptop\tDocking station");
        XWPFDocument document = docx(docx);
        assertThat(pictures(document, "Checks:")).extracting(XWPFPicture::getDescription)
                .containsExactly("checkBoxChecked.png", "checkBoxChecked.png", "checkBox.png");
        assertThat(pictures(document, "Photo:").get(0).getPictureData().getData()).isEqualTo(fileStore.read(9002L));
        byte[] qrCode = pictures(document, "Link:").get(0).getPictureData().getData();
        assertThat(ImageIO.read(new ByteArrayInputStream(qrCode)).getWidth()).isEqualTo(300);

        PrintFillDto watermarked = module.fillDto(8282L, 8201L);
        FileWatermarkParamVo watermark = new FileWatermarkParamVo();
        watermark.setContent("CONFIDENTIAL");
        watermarked.setFileWatermarkParam(watermark);
        XWPFDocument stamped = docx(fileStore.read(fillService.fillFile(watermarked, null, null, user()).getId()));
        assertThat(stamped.getHeaderList()).anyMatch(header -> header._getHdrFtr().xmlText().contains("CONFIDENTIAL"));
        assertThat(text(fileStore.read(fileId))).doesNotContain("CONFIDENTIAL");

        PrintFillDto withoutModule = module.fillDto(8281L, 8201L);
        withoutModule.setModule(null);
        assertThatThrownBy(() -> fillService.fillFile(withoutModule, null, null, user()))
                .isInstanceOf(PrintException.class).hasMessage("param is error!");
    }

    @Test
    void c2ExcelTemplatesHoldTheRecordWithDetailRowsExpanded() throws Exception {
        PrintFillDto fill = module.fillDto(8282L, 8202L);
        PrtExportOfficeDto office = new PrtExportOfficeDto();
        office.setFormId(fill.getFormId());
        office.setFormData(fill.getFormData());
        office.setFormLayout(fill.getFormLayout());
        office.setDataMap(fill.getDataMap());
        office.setOtherMap(fill.getOtherMap());
        office.setFillFileName("Office chairs");
        PrintExportDto export = new PrintExportDto();
        export.setTemplateId(8202L);
        export.setModule("workflow");
        export.setPrtExportOfficeDto(office);
        Long xlsx = exportService.exportPrintTemplate(export, printServer.queryTemplateById(8202L, null, user()), user()).getFileId();
        assertThat(fileStore.getById(xlsx).getName()).isEqualTo("Office chairs.xlsx");
        assertThat(rows(fileStore.read(xlsx))).contains("Equipment order | Office chairs", "Requested on | 2026年11月05日",
                "Amount | 4,500.00(¥)", "Priority | Low", "(hidden)#Items.serial# | #Items.Item# | #Items.Qty# | #Items.Price$[decimal:2]$#",
                "1 | Chair | 10 | 450.00", "Total |  |  | 450.00", "(hidden)Comments | #commenttable#",
                " | Bob Li(Approve):2026-11-06 10:00:00 \n Chairs are within budget", "Approve | Bob Li:2026-11-06 10:00:00\nChairs are within budget",
                " | Alice Wang:2026-11-07 09:00:00\nApproved for the office", "Printed | " + TODAY + " | Alice Wang | 0");

        FileObj xls = fillService.fillFile(module.fillDto(8281L, 8203L), null, null, user());
        assertThat(xls.getName()).isEqualTo("Laptops for the sales team.XLS");
        assertThat(rows(fileStore.read(xls.getId()))).contains("Equipment order | Laptops for the sales team",
                "1 | Laptop | 3 | 3800.00", "2 | Docking station | 3 | 315.20", "Total |  |  | 4115.20",
                "Approve | Alice Wang:2026-11-03 11:00:00\nLaptops approved", "Printed | " + TODAY + " | Alice Wang | 2");
    }

    @Test
    void c3BatchFillsMergeIntoOneDocumentOrGiveOneFilePerRow() throws Exception {
        PrintFillDto merged = PrintFillDto.Builder.builder().templateId(8201L).module("workflow").fillFileName("Orders")
                .fillDtoList(List.of(module.fillDto(8281L, 8201L), module.fillDto(8282L, 8201L))).build();
        DataMergeDto merge = new DataMergeDto();
        merge.setMerge(true);
        merged.setDataMergeDto(merge);
        List<Long> mergedIds = fillService.batchFillFile(merged, user()).getFileIdList();
        assertThat(mergedIds).hasSize(1);
        assertThat(fileStore.getById(mergedIds.get(0)).getName()).isEqualTo("Orders的数据（1-2）.docx");
        byte[] docx = fileStore.read(mergedIds.get(0));
        assertThat(text(docx)).containsSubsequence("Equipment order: Laptops for the sales team", "Total\t\t\t4115.20",
                "Equipment order: Office chairs", "1\tChair\t10\t450.00", "Total\t\t\t450.00");
        assertThat(docx(docx).getDocument().xmlText()).contains("w:type=\"page\"");
        merge.setMergeSize(1);
        assertThat(fillService.batchFillFile(merged, user()).getFileIdList()).extracting(id -> fileStore.getById(id).getName())
                .containsExactly("Orders的数据（1）.docx", "Orders的数据（2）.docx");

        PrintFillDto perRow = PrintFillDto.Builder.builder().templateId(8202L).module("workflow")
                .fillDtoList(List.of(module.fillDto(8281L, 8202L), module.fillDto(8282L, 8202L))).build();
        List<Long> rowIds = fillService.batchFillFile(perRow, user()).getFileIdList();
        assertThat(rowIds).extracting(id -> fileStore.getById(id).getName()).containsExactly("Laptops for the sales team.xlsx", "Office chairs.xlsx");
        assertThat(rows(fileStore.read(rowIds.get(1)))).contains("Equipment order | Office chairs", "1 | Chair | 10 | 450.00");
    }

    @Test
    void c5FilledTemplatesConvertToPdfOnThePrintServer() throws Exception {
        PrintFillDto fill = module.fillDto(8282L, 8201L);
        fill.setConvertPdf(true);
        FileObj pdf = fillService.fillFile(fill, null, null, user());
        assertThat(pdf.getName()).isEqualTo("Office chairs.pdf");
        assertThat(pdfText(fileStore.read(pdf.getId()))).contains("Equipment order: Office chairs", "Priority: Low", "Chair", "Approved for the office");

        PrintFillDto record = module.fillDto(8282L, 8202L);
        Map<String, String> params = new HashMap<>(record.getDataMap());
        params.put("printTempId", "8202");
        File excelPdf = new PrintConverHelper().excelConverPdf(params, record.getFormData().getDataDetails(),
                List.of(record.getFormLayout()), record.getOtherMap(), user());
        assertThat(pdfText(Files.readAllBytes(excelPdf.toPath()))).contains("Office chairs", "450.00", "Chairs are within budget", "Alice Wang");
    }
}
