/*
 * Holds two shared lookup tables: the list of link-type keys, and a map from component or field
 * type names to icon names. Both are static and built once when the class loads; the class has no
 * instance state. Each string in RELEVANCE_LIST, and "linkAttachments" as well, has an entry in
 * ICON_MAP, so an icon lookup for any RelevanceEnum value returns non-null. Keys are
 * case-sensitive, so "date" and "DateComponent" are separate entries that both map to
 * "Icon-bd-date".
 */
package com.zalmevel.print.mvc.constant;

import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * ICON_MAP is a Guava ImmutableMap with these rules: a repeated key makes build throw
 * IllegalArgumentException during class initialization, null keys or values are rejected, put and
 * remove throw UnsupportedOperationException, and iteration follows insertion order. Many keys
 * share a value, such as "Task" and "linkTask" both giving "Icon-bd-Associatedtasks", so a new
 * type can reuse an icon but not a key. A lookup of an unknown type yields null, so callers need
 * their own default. RELEVANCE_LIST comes from Arrays.asList and has a fixed size, so add or
 * remove throws UnsupportedOperationException.
 */
public class PrintWebAdvancedConstant implements Serializable {

    /**
     * Static fields are not part of the serialized form, so instances serialize with no field
     * data.
     */
    private static final long serialVersionUID = 7730333106929374890L;

    /**
     * linkProject 关联项目
     * linkTask 关联任务
     * linkDocument 关联文档
     * linkCustomer 关联客户
     * linkLead 关联线索
     * linkOpportunity 关联机会
     * linkContract 关联合同
     * linkProduct 关联产品
     * linkCompetitor 关联对手
     * linkContact 关联联系人
     * linkCampaign 关联市场活动
     * linkApproval 关联审批
     * linkEvent 关联事件
     * linkData 关联数据
     * linkForm 关联表单
     * linkPerformance 关联绩效
     * linkReport 关联报告
     */
    public static final List<String> RELEVANCE_LIST = Arrays.asList(
            "linkProject",
            "linkTask",
            "linkDocument",
            "linkCustomer",
            "linkLead",
            "linkOpportunity",
            "linkContract",
            "linkProduct",
            "linkCompetitor",
            "linkContact",
            "linkCampaign",
            "linkApproval",
            "linkEvent",
            "linkData",
            "linkForm",
            "linkPerformance",
            "linkReport");

    /**
     * tag标签的图标
     */
    public static final Map<String, String> ICON_MAP = ImmutableMap.<String, String>builder()
            .put("Text","Icon-bd-Inputbox")
            .put("TextArea","Icon-bd-Textbox")
            .put("NumberComponent","Icon-bd-Numberinputbox")
            .put("Money","Icon-bd-Amount")
            .put("Email","Icon-bd-Mail")
            .put("Phone","Icon-bd-telephone")
            .put("Mobile","Icon-bd-MobilePhone")
            .put("IDCard","Icon-bd-IDcard")
            .put("FileComponent","Icon-bd-Appendix")
            .put("linkAttachments","Icon-bd-Appendix")
            .put("ImageComponent","Icon-bd-picture")
            .put("RadioBox","Icon-bd-Singlebox")
            .put("CheckBox","Icon-bd-Checkbox")
            .put("Select","Icon-bd-Dropdownmenu")
            .put("ComboSelect","Icon-bd-Dropdownbox")
            .put("ImageRadioBox","Icon-bd-Pictureradio")
            .put("ImageCheckBox","Icon-bd-Pictureselection")
            .put("TreeSelect","Icon-bd-Treecontrol")
            .put("MatrixComponent","Icon-bd-Optionmatrix")
            .put("DateComponent","Icon-bd-date")
            .put("DateInterval","Icon-bd-Daterange")
            .put("TimeComponent","Icon-bd-Timecontrol")
            .put("Employee","Icon-bd-Personnelselection")
            .put("Department","Icon-bd-Departmentselection")
            .put("Mainline","Icon-bd-Associatedprojects")
            .put("linkProject","Icon-bd-Associatedprojects")
            .put("Task","Icon-bd-Associatedtasks")
            .put("linkTask","Icon-bd-Associatedtasks")
            .put("Document","Icon-bd-Associateddocuments")
            .put("linkDocument","Icon-bd-Associateddocuments")
            .put("Workflow","Icon-bd-Approve")
            .put("linkApproval","Icon-bd-Approve")
            .put("AgendaComponent","Icon-bd-schedule")
            .put("linkEvent","Icon-bd-schedule")
            .put("FormComponent","Icon-bd-Formdata")
            .put("linkForm","Icon-bd-Formdata")
            .put("linkData","Icon-bd-Formdata")
            .put("CustomerComponent","Icon-bd-customer")
            .put("linkCustomer","Icon-bd-customer")
            .put("ClueComponent","Icon-bd-clue")
            .put("linkLead","Icon-bd-clue")
            .put("OrderComponent","Icon-bd-Order")
            .put("ContactComponent","Icon-bd-Contactperson")
            .put("linkContact","Icon-bd-Contactperson")
            .put("ChanceComponent","Icon-bd-Business")
            .put("linkOpportunity","Icon-bd-Business")
            .put("ProductionComponent","Icon-bd-product")
            .put("linkProduct","Icon-bd-product")
            .put("ContractComponent","Icon-bd-contract")
            .put("linkContract","Icon-bd-contract")
            .put("ActivityComponent","Icon-bd-Activity")
            .put("linkCampaign","Icon-bd-Activity")
            .put("WorkreportComponent","Icon-bd-report")
            .put("linkReport","Icon-bd-report")
            .put("CompetitorComponent","Icon-bd-opponent")
            .put("linkCompetitor","Icon-bd-opponent")
            .put("KpiFlowComponent","Icon-bd-Performance")
            .put("linkPerformance","Icon-bd-Performance")
            .put("QuoteComponent","Icon-bd-Quotation")
            .put("AttendComponent","Icon-bd-Attendance")
            .put("DataSource","Icon-bd-Browse")
            .put("ODocReceiveComponent","Icon-bd-officialdocument")
            .put("EBuilder","Icon-bd-ebuilder")
            .put("Monitor","Icon-bd-Calculation")
            .put("Raty","Icon-bd-score")
            .put("SerialNumber","Icon-bd-serialnumber")
            .put("PositionComponent","Icon-bd-Geographiclocation")
            .put("SignatureComponent","Icon-bd-sign")
            .put("ProgressBar","Icon-bd-progressbar")
            .put("EInvoice","Icon-bd-bill")
            .put("DataTable","Icon-bd-Breakdown")
            .put("reportName","Icon-bd-Reportingname")
            .put("reporter","Icon-bd-fillinperson")
            .put("collector","Icon-bd-collector")
            .put("date","Icon-bd-date")
            .put("inner_chain_data","Icon-bd-QRcode1")
            .put("outer_chain_data","Icon-bd-QRcode2")
            .put("Subcompany","Icon-bd-distributed")
            .put("comment", "Icon-bd-Comment")
            .build();
}
