package com.zalmevel.host;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Each of the four controllers, served by the host, answers its own input check.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ControllerInputCheckTest {

    @Autowired
    private MockMvc mvc;

    private ResultActions send(String path, String body) throws Exception {
        return mvc.perform(post("/api/workflow/" + path).contentType(MediaType.APPLICATION_JSON)
                .header("X-Employee-Id", "1001").content(body));
    }

    @Test
    void aggregationWithoutModuleIsBadRequest() throws Exception {
        send("aggregation/html/listCodeField", "{}").andExpect(jsonPath("$.code").value(400));
    }

    @Test
    void designerWithoutTargetIsBadRequest() throws Exception {
        send("designExcel/findPrintFields", "{\"module\":\"workflow\"}").andExpect(jsonPath("$.code").value(400));
    }

    @Test
    void attachmentFieldsWithoutTargetSaySo() throws Exception {
        send("printPdf/listAttachmentField", "{\"module\":\"workflow\"}")
                .andExpect(jsonPath("$.code").value(400)).andExpect(jsonPath("$.msg").value("targetId is empty."));
    }

    @Test
    void batchPrintWithoutBatchIsError() throws Exception {
        send("print/data/batchPrintData", "{\"module\":\"workflow\"}").andExpect(jsonPath("$.code").value(500));
    }
}
