package com.zalmevel.host.web;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * Calls the web print designer's endpoints of the running host as user 1001. The host's file store
 * is this build's own (not the temp folder that other builds on the machine share).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "host.file-store=target/test-files")
abstract class DesignExcelApi {

    @Autowired
    private TestRestTemplate rest;

    /**
     * The answer (code, msg, data) of designExcel/{path} for the body.
     */
    JSONObject post(String path, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set("X-Employee-Id", "1001");
        String answer = rest.postForObject("/api/workflow/designExcel/" + path, new HttpEntity<>(body, headers), String.class);
        return JSON.parseObject(answer);
    }

    /**
     * The answer, checked to be a success.
     */
    JSONObject ok(String path, String body) {
        JSONObject answer = post(path, body);
        assertThat(answer.getIntValue("code")).as(answer.getString("msg")).isEqualTo(200);
        return answer;
    }
}
