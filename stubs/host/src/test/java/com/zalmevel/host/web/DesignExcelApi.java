package com.zalmevel.host.web;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Calls the web print designer's endpoints of the host as user 1001.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class DesignExcelApi {

    @Autowired
    private MockMvc mvc;

    /**
     * The answer (code, msg, data) of designExcel/{path} for the body.
     */
    JSONObject post(String path, String body) throws Exception {
        return JSON.parseObject(mvc.perform(MockMvcRequestBuilders.post("/api/workflow/designExcel/" + path)
                        .contentType(MediaType.APPLICATION_JSON).header("X-Employee-Id", "1001").content(body))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * The answer, checked to be a success.
     */
    JSONObject ok(String path, String body) throws Exception {
        JSONObject answer = post(path, body);
        assertThat(answer.getIntValue("code")).as(answer.getString("msg")).isEqualTo(200);
        return answer;
    }
}
