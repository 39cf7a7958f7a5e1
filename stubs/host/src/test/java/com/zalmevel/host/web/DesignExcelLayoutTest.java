package com.zalmevel.host.web;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.zalmevel.print.mvc.service.remote.PrtMvcCallPrintService;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Issue 5: the designer's field tree, layouts and sub-form settings (R5-R11, R15). Layouts are
 * stored only into template 8002; template 8001 keeps the data's layout.
 */
class DesignExcelLayoutTest extends DesignExcelApi {

    private static final String FORM_5001 = "{\"module\":\"workflow\",\"targetId\":5001";
    private static final String FORM_5002 = "{\"module\":\"workflow\",\"targetId\":5002";
    private static final String NO_TARGET = "{\"module\":\"workflow\"}";

    @Autowired
    private PrtMvcCallPrintService printServer;

    @Test
    void findPrintFieldsDropsTheSubLayoutAndMakesTheRestReadOnly() throws Exception {
        JSONArray groups = ok("findPrintFields", FORM_5001 + "}").getJSONArray("data");
        assertThat(JSONPath.eval(groups, "$[0].comps[*].id")).asList()
                .containsExactly("5101", "5102", "5103", "5104", "5105", "5106", "5107");
        assertThat(JSONPath.eval(groups, "$[1].childs[0].name")).isEqualTo("Items");
        assertThat(JSONPath.eval(groups, "$[1].childs[0].comps[*].id")).asList().containsExactly("5211", "5212", "5213");
        List<JSONObject> comps = groups.getJSONObject(0).getJSONArray("comps").toJavaList(JSONObject.class);
        comps.addAll(((JSONArray) JSONPath.eval(groups, "$[1].childs[0].comps")).toJavaList(JSONObject.class));
        assertThat(comps).hasSize(10).allSatisfy(comp -> {
            assertThat(comp.getBoolean("isMoreDrop")).isTrue();
            assertThat(JSONPath.eval(JSON.parseArray(comp.getString("configPC")), "$[0].config.readOnly")).isEqualTo(true);
        });
        assertThat(post("findPrintFields", "{\"module\":\"crm\",\"targetId\":5001}").getString("msg"))
                .isEqualTo("模块未实现DesignExcelModuleService.getModule方法");
    }

    @Test
    void defaultLayoutIsReadOnlyWithoutTheSubLayoutAndStoredInTheTemplate() throws Exception {
        JSONObject layout = ok("defaultLayout", FORM_5002 + ",\"printTemplateId\":8002}").getJSONObject("data");
        assertThat(JSONPath.eval(layout, "$.pageLayouts[0].comps[*].type")).asList()
                .containsExactly("Text", "DateComponent", "NumberComponent", "Select", "ImageComponent");
        assertThat(JSONPath.eval(layout, "$.pageLayouts[0].comps[*].configMap.readOnly")).asList().containsOnly(true);
        assertThat(JSON.parseObject(printServer.getPrintTemplateById(8002L, null).getTempLayout())).isEqualTo(layout);
        assertThat(post("defaultLayout", NO_TARGET).getIntValue("code")).isEqualTo(400);
    }

    @Test
    void initLayoutBuildsTheDisplayedConfigsWithTheFormStyleAndStoresThem() throws Exception {
        JSONObject layout = ok("init/layout", FORM_5002 + ",\"printTemplateId\":8002,\"colNum\":2,\"configs\":["
                + "{\"fieldId\":5111,\"display\":true},{\"fieldId\":5113},{\"fieldId\":5115,\"display\":true},"
                + "{\"fieldId\":5114,\"display\":true}]}").getJSONObject("data");
        assertThat(JSONPath.eval(layout, "$.formStyle.styleDetail")).isEqualTo(".print-title{color:#1f4e79}");
        assertThat(JSONPath.eval(layout, "$.pageLayouts[0].comps[*].configMap.title")).asList()
                .containsExactly("Destination", "Tickets", "Transport");
        assertThat(JSONPath.eval(layout, "$.pageLayouts[0].comps[2].configMap")).isEqualTo(JSON.parse("{\"row\":1,\"col\":0,\"fieldId\":5114,\"title\":\"Transport\"}"));
        assertThat(JSONPath.eval(layout, "$.pageLayouts[0].sourceCodeMap")).isNull();
        assertThat(JSON.parseObject(printServer.getPrintTemplateById(8002L, null).getTempLayout())).isEqualTo(layout);
        assertThat(post("init/layout", NO_TARGET).getString("msg")).isEqualTo("Params is error.");
    }

    @Test
    void initFieldsDisplaysEveryFieldButNoSubLayout() throws Exception {
        JSONObject attr = ok("init/fields", FORM_5001 + "}").getJSONObject("data");
        assertThat(JSONPath.eval(attr, "$.configs[*].fieldId")).asList()
                .containsExactly(5101, 5102, 5103, 5104, 5105, 5106, 5107);
        assertThat(JSONPath.eval(attr, "$.configs[*].display")).asList().containsOnly(true);
        assertThat(post("init/fields", NO_TARGET).getIntValue("code")).isEqualTo(400);
    }

    @Test
    void initSubFormConfigGivesTheSubTablesColumns() throws Exception {
        JSONObject config = ok("init/subForm/config", FORM_5002 + ",\"subFormConfigAttrParam\":{\"subFormId\":5202}}").getJSONObject("data");
        assertThat(config.getString("title")).isEqualTo("Stops");
        assertThat(JSONPath.eval(config, "$.configs[*].title")).asList().containsExactly("City", "Date", "Ticket invoices");
        assertThat(post("init/subForm/config", NO_TARGET).getIntValue("code")).isEqualTo(400);
    }

    @Test
    void initSubFormLayoutGivesAComponentPerColumn() throws Exception {
        JSONObject config = ok("init/subForm/layout", FORM_5001 + ",\"subFormConfigAttrParam\":{\"subFormId\":5201}}").getJSONObject("data");
        assertThat(JSONPath.eval(config, "$.comps[*].configMap.fieldId")).asList().containsExactly(5211, 5212, 5213);
        assertThat(JSONPath.eval(config, "$.comps[*].configMap.col")).asList().containsExactly(0, 1, 2);
        assertThat(post("init/subForm/layout", NO_TARGET).getIntValue("code")).isEqualTo(400);
    }

    @Test
    void initSubFormSettingsGivesTheRequestedFieldConfigsInOrder() throws Exception {
        JSONObject settings = ok("init/subForm/settings", FORM_5001 + ",\"fieldManageParam\":{\"fieldIds\":[5212,5105]}}").getJSONObject("data");
        assertThat(JSONPath.eval(settings, "$.fieldConfigs[*].title")).asList().containsExactly("Qty", "Priority");
        assertThat(JSONPath.eval(settings, "$.fieldConfigs[1].options[*].content")).asList().containsExactly("High", "Low");
        assertThat(post("init/subForm/settings", FORM_5001 + "}").getIntValue("code")).isEqualTo(400);
    }

    @Test
    void resetLayoutGivesTheTemplatesLayoutWithTheFormsCurrentFields() throws Exception {
        JSONObject page = JSON.parseObject(ok("reset/layout", FORM_5001 + ",\"printTemplateId\":8001}")
                .getJSONObject("data").getString("tempLayout")).getJSONArray("pageLayouts").getJSONObject(0);
        assertThat(page.getString("belongModule")).isEqualTo("workflow");
        assertThat(JSONPath.eval(page, "$.comps[*].type")).asList().containsExactly("Text", "Select", "PrintComment");
        assertThat(JSONPath.eval(page, "$.comps[2].compPackage")).isEqualTo("@weapp/print");
        assertThat(JSONPath.eval(page, "$.comps[*].configMap.title")).asList()
                .containsExactly("Subject", "Priority", "Approval comments");
        assertThat(JSONPath.eval(page, "$.comps[1].configMap.required")).isEqualTo(true);
        assertThat(post("reset/layout", FORM_5001 + "}").getString("msg")).isEqualTo("Params is error.");
    }
}
