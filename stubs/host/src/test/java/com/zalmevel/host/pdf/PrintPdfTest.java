package com.zalmevel.host.pdf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.host.data.HostData;
import com.zalmevel.host.standin.file.LocalFileStore;
import com.zalmevel.host.standin.queue.QueueStandIn;
import com.zalmevel.host.standin.user.CurrentUserFilter;
import com.zalmevel.print.bean.dto.export.PrintExportDto;
import com.zalmevel.print.mvc.dto.mssage.PrtMqBaseMessage;
import com.zalmevel.print.mvc.service.export.PrintExportService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Printing a record to PDF (R17) and a batch to one PDF (R18) over HTTP, with templates 8401 (form
 * layout), 8402 (print layout and style), 8403 (attachments), 8404 (paper, header and footer) and
 * batch 8751; each PDF is read back from the file store.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PrintPdfTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private LocalFileStore fileStore;
    @Autowired
    private QueueStandIn queue;
    @Autowired
    private HostData hostData;
    @Autowired
    private PrintExportService exportService;

    private JSONObject post(String path, String body) throws Exception {
        return JSON.parseObject(mvc.perform(MockMvcRequestBuilders.post("/api/workflow/print/data/" + path)
                        .contentType(MediaType.APPLICATION_JSON).header("X-Employee-Id", "1001").content(body))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    private JSONObject print(long templateId, long dataId, long formId, String more) throws Exception {
        return post("getPrintData", "{\"module\":\"workflow\",\"templateId\":" + templateId + ",\"dataId\":" + dataId
                + ",\"targetId\":" + formId + more + "}");
    }

    private PDDocument pdf(JSONObject answer) throws Exception {
        assertThat(answer.getIntValue("code")).as(answer.getString("msg")).isEqualTo(200);
        return PDDocument.load(fileStore.read(answer.getJSONObject("data").getLong("fileId")));
    }

    private static String text(PDDocument pdf, int firstPage, int lastPage) throws Exception {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setSortByPosition(true);
        stripper.setStartPage(firstPage);
        stripper.setEndPage(lastPage);
        return stripper.getText(pdf);
    }

    @Test
    void recordPrintsToPdfThroughTheFormLayout() throws Exception {
        try (PDDocument pdf = pdf(print(8401, 7001, 5001, ""))) {
            assertThat(pdf.getNumberOfPages()).isEqualTo(1);
            assertThat(text(pdf, 1, 1)).contains("Purchase request", "Laptops for the sales team", "12345.60", "High", "Docking station 3 315.20");
        }
        assertThat(print(8499, 7001, 5001, "")).containsEntry("code", 200).containsEntry("data", null);
    }

    @Test
    void batchMergesItsItemsInOrderAndLogsTheBatch() throws Exception {
        try (PDDocument pdf = pdf(post("batchPrintData", "{\"module\":\"workflow\",\"batchId\":8751}"))) {
            assertThat(pdf.getNumberOfPages()).isEqualTo(3);
            assertThat(text(pdf, 1, 1)).contains("Laptops for the sales team");
            assertThat(text(pdf, 2, 2)).contains("Travel request", "Hangzhou");
            assertThat(text(pdf, 3, 3)).contains("Office chairs");
        }
        assertThat(hostData.where("batchLogs", "batchId", 8751)).isNotEmpty();
    }

    @Test
    void printLayoutShowsTheStyledFieldsAndEverySubRow() throws Exception {
        try (PDDocument pdf = pdf(print(8402, 7003, 5002, ""))) {
            assertThat(text(pdf, 1, 1)).contains("Travel request", "Destination Hangzhou", "Transport Train",
                    "Shanghai 2026-11-20", "Hangzhou 2026-11-21");
        }
        PrintExportDto export = new PrintExportDto();
        export.setTemplateId(8402L);
        export.setDataId(7003L);
        export.setModule("workflow");
        SimpleEmployee user = CurrentUserFilter.toUser(hostData.employee(1001L), hostData.tenantKey());
        assertThat(exportService.exportPrintTemplate(export, user).getHtml()).isNotEmpty();
    }

    @Test
    void attachmentsFollowThePrintedPagesUnlessTooLarge() throws Exception {
        try (PDDocument pdf = pdf(print(8403, 7001, 5001, ""))) {
            assertThat(pdf.getNumberOfPages()).isEqualTo(3);
            assertThat(text(pdf, 1, 1)).contains("Laptops for the sales team");
            assertThat(text(pdf, 2, 2)).contains("Supplier quote");
            assertThat(pdf.getPage(2).getResources().getXObjectNames()).hasSize(1);
        }
        Object limit = ReflectionTestUtils.getField(fileStore, "maxSize");
        ReflectionTestUtils.setField(fileStore, "maxSize", 100L);
        try {
            assertThat(print(8403, 7001, 5001, ",\"checkFileSize\":true").getIntValue("code")).isEqualTo(413);
        } finally {
            ReflectionTestUtils.setField(fileStore, "maxSize", limit);
        }
    }

    @Test
    void paperHeaderAndFooterComeFromThePageConfig() throws Exception {
        try (PDDocument pdf = pdf(print(8404, 7001, 5001, ""))) {
            PDPage page = pdf.getPage(0);
            assertThat(page.getMediaBox().getWidth()).isGreaterThan(page.getMediaBox().getHeight());
            assertThat(text(pdf, 1, 1)).contains("Request: Laptops for the sales team by Bob Li", "Page 1 of 1");
        }
    }

    @Test
    void queueModeSendsTheFileIdToTheQueue() throws Exception {
        assertThat(print(8401, 7002, 5001, ",\"mqMsgConfig\":{\"queueName\":\"pdf-test\"}")).containsEntry("data", null);
        for (int wait = 0; wait < 100 && queue.messages("pdf-test").isEmpty(); wait++) {
            Thread.sleep(200);
        }
        List<Object> messages = queue.messages("pdf-test");
        assertThat(messages).hasSize(1);
        try (PDDocument pdf = PDDocument.load(fileStore.read(((PrtMqBaseMessage) messages.get(0)).getField()))) {
            assertThat(text(pdf, 1, 1)).contains("Office chairs");
        }
    }
}
