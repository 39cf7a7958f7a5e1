package com.zalmevel.host;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * R16: the attachment fields of a module's form, titled with their table, through the host's web layer.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AttachmentFieldTest {

    @Autowired
    private MockMvc mvc;

    private ResultActions list(String body) throws Exception {
        return mvc.perform(post("/api/workflow/printPdf/listAttachmentField").contentType(MediaType.APPLICATION_JSON)
                .header("X-Employee-Id", "1001").content(body));
    }

    @Test
    void listsTheFormsAttachmentFieldsWithTheirTable() throws Exception {
        list("{\"module\":\"workflow\",\"targetId\":5002}").andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data[*].fieldId").value(Matchers.contains("5115", "5116", "9549")))
                .andExpect(jsonPath("$.data[*].title").value(Matchers.contains(
                        "Tickets（主表）", "Receipt photo（主表）", "Ticket invoices（Stops）")));
    }

    /**
     * A module without a DesignExcelModuleService (documents) gets its forms from its own
     * FreePrintTemplateService, by group or, with an appId, through the app's runtime.
     */
    @Test
    void fallsBackOnTheModulesFreePrintTemplateService() throws Exception {
        list("{\"module\":\"document\",\"targetId\":5001}")
                .andExpect(jsonPath("$.data[*].title").value(Matchers.contains("Attachments（主表）", "Photo（主表）")));
        list("{\"module\":\"document\",\"targetId\":5001,\"appId\":\"app1\"}")
                .andExpect(jsonPath("$.data[*].fieldId").value(Matchers.contains("5106", "5107")));
        list("{\"targetId\":5001}").andExpect(jsonPath("$.code").value(400)).andExpect(jsonPath("$.msg").value("module is empty."));
    }
}
