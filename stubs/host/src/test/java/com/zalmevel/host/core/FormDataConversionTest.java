package com.zalmevel.host.core;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.common.form.metadata.Form;
import com.zalmevel.host.standin.form.FormDataStandIn;
import com.zalmevel.teams.print.dataconver.PrintConverHelper;
import com.zalmevel.teams.print.dataconver.PrintConversionData;
import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * C4: a record of the host's data turned into the placeholder values of a template.
 */
class FormDataConversionTest extends HostContextTest {

    @Autowired
    private FormDataStandIn formData;

    private List<FormDataDetail> details(long dataId) {
        return formData.getById(dataId, user()).getDataDetails();
    }

    private static FormLayoutVersion layout(long formId, String layoutDetail) {
        FormLayoutVersion layout = new FormLayoutVersion();
        layout.setId(formId);
        layout.setForm(new Form());
        layout.getForm().setId(formId);
        layout.setLayoutDetail(layoutDetail);
        return layout;
    }

    private static String content(Map<String, String> params, String title) {
        return JSON.parseObject(params.get(title)).getString("content");
    }

    private static List<String> rows(Map<String, String> params, String title) {
        return JSON.parseArray(JSON.parseObject(params.get(title)).getString("contentList"), JSONObject.class)
                .stream().map(row -> row.getString("content")).collect(java.util.stream.Collectors.toList());
    }

    @Test
    void convertsARecordWithItsSubTableOptionsAndOtherData() {
        Map<String, String> params = new HashMap<>(Map.of("module", "workflow"));
        Map<String, Object> other = Map.of("attachments", List.of(Map.of("name", "quote.pdf"), Map.of("name", "photo.png")));
        new PrintConverHelper().getConvertParams(params, details(7001), List.of(layout(5001, null)), other, TemplateTypeEnum.excel, user());
        assertThat(content(params, "Subject")).isEqualTo("Laptops for the sales team");
        assertThat(content(params, "Priority")).isEqualTo("High");
        assertThat(content(params, "Amount")).isEqualTo("12345.60");
        assertThat(rows(params, "Items.Item")).containsExactly("Laptop", "Docking station");
        assertThat(rows(params, "Items.serial")).containsExactly("1", "2");
        assertThat(params).containsEntry("userId", "1001").containsEntry("link attachments%", "quote.pdf \n photo.png \n ");
    }

    /**
     * The form's field map is cached per layout; a later record of the same form still gets its own
     * values, and a missing module gives no values at all.
     */
    @Test
    void cachedFieldMapServesEachRecordItsOwnValues() {
        PrintConverHelper helper = new PrintConverHelper();
        helper.getPrintConversionDataMap(details(7001), user(), "workflow", "5001", layout(5001, null));
        Map<String, PrintConversionData> second = helper.getPrintConversionDataMap(details(7002), user(), "workflow", "", layout(5001, null));
        Map<String, String> params = new HashMap<>();
        helper.addFormFieldData("word", second, params);
        assertThat(content(params, "Subject")).isEqualTo("Office chairs");
        assertThat(rows(params, "Items.Item")).containsExactly("Chair");
        assertThat(helper.getConvertParams(new HashMap<>(), details(7001), null, null, TemplateTypeEnum.excel, user())).isNull();
    }

    /**
     * A layout of an old form is parsed from its layout detail: a sub-table without a title is
     * named dtb1, with a serial column, and its fields are prefixed with that name.
     */
    @Test
    void oldLayoutsNameUntitledSubTables() {
        String layoutDetail = new JSONObject(Map.of("layoutDetail", JSON.toJSONString(List.of(
                Map.of("componentKey", "Text", "title", "Subject", "fieldId", "5101"),
                Map.of("componentKey", "DataTable", "title", "", "subFormId", "5201", "layoutDetail",
                        JSON.toJSONString(List.of(Map.of("componentKey", "Text", "title", "Item", "fieldId", "5211")))))))).toJSONString();
        PrintConverHelper helper = new PrintConverHelper();
        Map<String, PrintConversionData> map = helper.conversionMapAndDetailData(
                helper.findLayoutDetailMap(layout(5001, layoutDetail)), details(7001));
        Map<String, String> params = new HashMap<>();
        helper.addFormFieldData("excel", map, params);
        assertThat(params.keySet()).containsExactlyInAnyOrder("Subject", "dtb1.serial", "dtb1.Item");
        assertThat(rows(params, "dtb1.Item")).containsExactly("Laptop", "Docking station");
    }
}
