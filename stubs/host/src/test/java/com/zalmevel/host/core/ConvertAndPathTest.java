package com.zalmevel.host.core;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalmevel.host.standin.file.LocalFileStore;
import com.zalmevel.print.core.service.multi.path.MultiPathService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.service.convert.PrintConvertService;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * C11 and C12: office files converted to PDF on the file service, and the host's domains and paths.
 */
class ConvertAndPathTest extends HostContextTest {

    @Autowired
    private PrintConvertService convertService;
    @Autowired
    private LocalFileStore fileStore;
    @Autowired
    private MultiPathService multiPathService;

    private String pdfText(String fileId) throws IOException {
        try (PDDocument pdf = PDDocument.load(fileStore.read(Long.valueOf(fileId)))) {
            return new PDFTextStripper().getText(pdf);
        }
    }

    @Test
    void convertsStoredOfficeFilesToPdf() throws IOException {
        SimpleEmployee user = user();
        assertThat(convertService.findConvertTool()).isEqualTo("wps");
        String url = convertService.findOfficialFileConvertDownloadUrl("9301", user);
        assertThat(pdfText(url.substring(url.indexOf("fileId=") + 7))).contains("Supply contract for laptops", "Laptop | 3800.00");
        String fileId = convertService.findOfficialFileConvertFileId("9302", user);
        assertThat(fileStore.getById(Long.valueOf(fileId)).getName()).isEqualTo("budget.pdf");
        assertThat(pdfText(fileId)).contains("Budget 2026", "Sales | 12345.6");
        assertThat(convertService.findOfficialFileConvertFileId(" ", user)).isNull();
        assertThat(convertService.findOfficialFileConvertDownloadUrl("9301", null)).isNull();
    }

    @Test
    void pathsFollowThePrimaryDomainAndTheBackEndOverride() {
        String primary = multiPathService.getPrimaryDomain();
        assertThat(primary).startsWith("http://localhost:");
        assertThat(multiPathService.getAllBackUrl()).isEqualTo(primary);
        assertThat(multiPathService.getFrontDomain()).isEqualTo(primary);
        System.setProperty("multipath.back.domain", primary + "/gateway/");
        try {
            assertThat(multiPathService.getBackUrl()).isEqualTo("/gateway");
            assertThat(multiPathService.getAllBackUrl()).isEqualTo(primary + "/gateway");
            assertThat(multiPathService.getBackDomain()).isEqualTo(primary + "/gateway");
            assertThat(multiPathService.getFrontUrl()).isEmpty();
        } finally {
            System.clearProperty("multipath.back.domain");
        }
    }
}
