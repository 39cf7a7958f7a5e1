package com.zalmevel.host.aggregation;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.entry;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.field.PrintFieldInfo;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlFieldDto;
import com.zalmevel.print.mvc.service.aggregation.html.AggregationHtmlService;
import com.zalmevel.print.mvc.service.data.PrtDataServiceImpl;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Aggregation print (R1–R3) and header/footer fields (R4) over HTTP, with the workflow module's
 * hooks, the HRM stand-ins and the stored batch 8701 (records 7001, 7002) and template 8101.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AggregationPrintTest {

    private static final String FORM = "{\"module\":\"workflow\",\"targetId\":5001}";

    private static final String BATCH = "{\"module\":\"workflow\",\"batchId\":8701,\"templateId\":8101}";

    private static final List<String> FORM_FIELDS = List.of("5101", "5102", "5103", "5104", "5105");

    @Autowired
    private MockMvc mvc;

    @Test
    void designerFieldsAreTheModulesFixedAndSupportedFormFields() throws Exception {
        assertThat(groups(post("aggregation/html/listAggregationHtmlFile", 1001, FORM))).containsExactly(
                entry("fixFieldList", List.of("title", "creator", "createTime")), entry("formFieldList", FORM_FIELDS));
        assertThat(post("aggregation/html/listAggregationHtmlFile", 1001, "{\"targetId\":5001}").getIntValue("code")).isEqualTo(400);
    }

    @Test
    void codeFieldsGroupOrganizeDateFixedAndFormFields() throws Exception {
        Map<String, List<String>> groups = groups(post("aggregation/html/listCodeField", 1002, "{\"module\":\"workflow\",\"targetId\":5002}"));
        assertThat(groups).containsOnlyKeys("organize", "date", "fixFieldList", "formField");
        assertThat(groups.get("organize")).hasSize(15).contains("userId", "allSubCompanyName");
        assertThat(groups.get("date")).contains("date", "date:+n", "month");
        assertThat(groups.get("formField")).containsExactly("5111", "5112", "5113", "5114");
    }

    @Test
    void printDataHoldsEachRecordsValuesAndTheCurrentUsersOrganisation() throws Exception {
        String today = LocalDate.now().toString();
        JSONObject alice = post("aggregation/html/findPrintData", 1001, BATCH).getJSONObject("data").getJSONObject("dataInfo");
        assertThat(alice.getJSONObject("7001")).containsEntry("title", "Laptops for the sales team").containsEntry("creator", "Bob Li")
                .containsEntry("5105", "High").containsEntry("date", today).containsEntry("date:+3", LocalDate.now().plusDays(3).toString())
                .containsEntry("userName", "Alice Wang").containsEntry("departmentName", "Management")
                .containsEntry("allSubCompanyName", "East branch,Group head office")
                // {userId} is the user's employee id; the sub-companies are the user's own and its children
                .containsEntry("c1", "1001/Laptops for the sales team/12345.60/" + today + "/302,301")
                .containsEntry("c2", "|Bob Li|Bob Li,Carol Zhang|E001|201|202,203|202,203,201|Sales,Sales support,Management|301|Group head office");
        assertThat(alice.getJSONObject("7002")).containsEntry("5101", "Office chairs").containsEntry("creator", "Carol Zhang").containsEntry("5105", "Low");
        JSONObject bob = post("aggregation/html/findPrintData", 1002, BATCH).getJSONObject("data").getJSONObject("dataInfo").getJSONObject("7002");
        assertThat(bob).containsEntry("userName", "Bob Li").containsEntry("c1", "1002/Office chairs/4500.00/" + today + "/302")
                .containsEntry("c2", "Alice Wang|Carol Zhang|Carol Zhang|E002|202|203|203,202|Sales support,Sales|302|East branch");
        assertThat(post("aggregation/html/findPrintData", 1001, "{\"batchId\":8701}").getIntValue("code")).isEqualTo(400);
    }

    @Test
    void headerFooterFieldsAddPageNumbersToTheFixedFields() throws Exception {
        Map<String, List<String>> groups = groups(post("print/data/listHeaderFooterField", 1003, FORM));
        assertThat(groups).containsOnlyKeys("organize", "date", "fixFieldList", "formField");
        assertThat(groups.get("fixFieldList")).containsExactly("title", "creator", "createTime", "pageNumber", "totalPageNumber");
        assertThat(groups.get("formField")).isEqualTo(FORM_FIELDS);
        assertThat(post("print/data/listHeaderFooterField", 1003, "{\"targetId\":5001}").getIntValue("code")).isEqualTo(400);
    }

    @Test
    @SuppressWarnings("unchecked")
    void pageNumbersAreKeptWhenAModuleHasNoFixedFields() throws Exception {
        AggregationHtmlService aggregationHtmlService = mock(AggregationHtmlService.class);
        PrintBaseEntity codeFields = new PrintBaseEntity();
        codeFields.put("listType", List.of(new PrintFieldInfo("fixFieldList", "fixed", null)));
        when(aggregationHtmlService.listCodeField(any(), any())).thenReturn(codeFields);
        PrtDataServiceImpl service = new PrtDataServiceImpl();
        ReflectionTestUtils.setField(service, "aggregationHtmlService", aggregationHtmlService);
        List<PrintFieldInfo> groups = (List<PrintFieldInfo>) service.listHeaderFooterField(new AggregationHtmlFieldDto(), null).get("listType");
        assertThat(groups.get(0).getData()).extracting(PrintFieldInfo::getFieldId).containsExactly("pageNumber", "totalPageNumber");
    }

    private JSONObject post(String path, long employeeId, String body) throws Exception {
        return JSON.parseObject(mvc.perform(MockMvcRequestBuilders.post("/api/workflow/" + path).contentType(MediaType.APPLICATION_JSON)
                .header("X-Employee-Id", employeeId).content(body)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * The field ids of each group of the answer's listType, by group id.
     */
    private static Map<String, List<String>> groups(JSONObject answer) {
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (JSONObject group : answer.getJSONObject("data").getJSONArray("listType").toJavaList(JSONObject.class)) {
            groups.put(group.getString("fieldId"), group.getJSONArray("data").toJavaList(JSONObject.class).stream()
                    .map(field -> field.getString("fieldId")).collect(Collectors.toList()));
        }
        return groups;
    }
}
