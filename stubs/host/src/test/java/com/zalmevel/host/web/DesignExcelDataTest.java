package com.zalmevel.host.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatCode;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.print.bean.domain.web.design.CommentVo;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Issue 6: a record's web print data and its approval comments (R12-R14).
 */
class DesignExcelDataTest extends DesignExcelApi {

    @Test
    void findPrintDataGivesTheRecordItsLinksAndTheTemplatesLayoutAndWatermark() throws Exception {
        JSONObject data = ok("findPrintData", "{\"module\":\"workflow\",\"targetId\":5001,\"dataId\":7001,\"printTemplateId\":8001}")
                .getJSONObject("data");
        assertThat(data.getString("dataTitle")).isEqualTo("Laptops for the sales team");
        assertThat(JSONPath.eval(data, "$.dataDetails[*].content")).asList().contains("12345.60", "High", "Docking station");
        assertThat(JSONPath.eval(data, "$.linkDatas.linkTask[*].targetName")).asList().containsExactly("Order laptops", "Set up laptops");
        assertThat(JSONPath.eval(data, "$.linkDatas.linkCustomer[*].targetName")).asList().containsExactly("Acme Trading");
        assertThat(JSONPath.eval(data, "$.formPrintWatermark.content")).isEqualTo("CONFIDENTIAL");
        assertThat(JSON.parseObject(data.getString("watermarkConfig")).getIntValue("fontSize")).isEqualTo(28);
        assertThat(data.getString("tempLayout")).contains("\"Subject\"", "\"PrintComment\"").doesNotContain("Topic");

        JSONObject plain = ok("findPrintData", "{\"module\":\"workflow\",\"targetId\":5002,\"dataId\":7003}").getJSONObject("data");
        assertThat(plain.getString("dataTitle")).isEqualTo("Customer visit in Hangzhou");
        assertThat(JSONPath.eval(plain, "$.linkDatas.linkApproval[0].targetName")).isEqualTo("Laptops for the sales team");
        assertThat(plain.get("tempLayout")).isNull();
        assertThat(plain.get("formPrintWatermark")).isNull();
        assertThat(post("findPrintData", "{\"module\":\"workflow\",\"targetId\":5001}").getIntValue("code")).isEqualTo(400);
    }

    @Test
    void findCommentListPutsImagesFirstGroupsLinksAndPages() throws Exception {
        JSONObject page = ok("findCommentList", "{\"module\":\"workflow\",\"dataId\":7001}").getJSONObject("data");
        assertThat(JSONPath.eval(page, "$.result[*].content")).asList().containsExactly(
                "Agreed, within the sales budget.", "Paid from the equipment budget.", "Ordered from Acme Trading.");
        assertThat(JSONPath.eval(page, "$.result[0].commentor.username")).isEqualTo("Alice Wang");
        assertThat(JSONPath.eval(page, "$.result[0].attachments[*].name")).asList().containsExactly("photo.png", "quote.pdf");
        assertThat(JSONPath.eval(page, "$.result[0].relevanceGroupList[*].moduleName")).asList().containsExactly("Document", "Task");
        assertThat(JSONPath.eval(page, "$.result[0].relevanceGroupList[0].relevanceGroupNameList")).asList()
                .containsExactly("Supplier quote", "Budget 2026");

        JSONObject second = ok("findCommentList", "{\"module\":\"workflow\",\"dataId\":7003,\"pageNo\":2,\"pageSize\":1}").getJSONObject("data");
        assertThat(second.getIntValue("totalCount")).isEqualTo(2);
        assertThat(JSONPath.eval(second, "$.result[*].content")).asList().containsExactly("Tickets booked.");
        JSONObject none = ok("findCommentList", "{\"module\":\"workflow\",\"dataId\":7002}").getJSONObject("data");
        assertThat(none.getJSONArray("result")).isEmpty();
        assertThat(post("findCommentList", "{\"module\":\"workflow\"}").getIntValue("code")).isEqualTo(400);

        FileObj photo = new FileObj();
        photo.setSize(80L);
        CommentVo comment = new CommentVo().formFileAttachments2PrintCommentAttachments(List.of(photo));
        assertThatCode(() -> new ObjectOutputStream(OutputStream.nullOutputStream()).writeObject(comment)).doesNotThrowAnyException();
    }

    @Test
    void findCommentDataGivesTheRawPage() throws Exception {
        JSONObject page = ok("findCommentData", "{\"module\":\"workflow\",\"dataId\":7003}").getJSONObject("data").getJSONObject("page");
        assertThat(JSONPath.eval(page, "$.result[*].id")).asList().containsExactly(8804, 8805);
        assertThat(JSONPath.eval(page, "$.result[0].attachments[*].type")).asList().containsExactly("application/pdf", "image/png");
        assertThat(JSONPath.eval(page, "$.result[0].relevanceList[0].targetName")).isEqualTo("Hangzhou Silk Co.");
        JSONObject mistake = post("findCommentData", "{\"module\":\"workflow\"}");
        assertThat(mistake.getIntValue("code")).isEqualTo(500);
        assertThat(mistake.getString("msg")).isEqualTo("Params is error.");
    }
}
