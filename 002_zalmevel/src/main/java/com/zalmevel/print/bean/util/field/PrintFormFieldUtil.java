/*
 * Defines three fixed sets of component type names, one for each print backing: aggregation HTML,
 * online Word and Excel Word. Each set is built once in the static initializer from ComponentType
 * constants turned into strings by toString. Callers read the sets through the three getters.
 * listFilterFieldRetainMain uses only the aggregation HTML set to keep top-level fields, meaning
 * those with no complex field and no sub form, whose component key is in that set;
 * PrintFieldInfoUtil calls it before building print field lists. Membership is plain string
 * equality, so a field's component key must match the toString form exactly.
 */
package com.zalmevel.print.bean.util.field;

import cn.hutool.core.util.ObjectUtil;

import com.zalmevel.common.form.component.base.ComponentType;
import com.zalmevel.common.form.metadata.field.FormField;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections.CollectionUtils;

/**
 * 控件工具类
 */
public class PrintFormFieldUtil implements Serializable {

    /**
     * Only instance state is serialized, and the class declares none; the sets are static and are
     * rebuilt by the initializer in each JVM.
     */
    private static final long serialVersionUID = 7551820371373565931L;

    /**
     * 聚合HTML底座支持的控件
     */
    private static final HashSet<String> AGGREGATION_HTML_BACKING_FIELD_SET;

    /**
     * 在线WORD底座支持的控件
     */
    private static final HashSet<String> ONLINE_WORD_BACKING_FIELD_SET;

    /**
     * EXCEL WORD底座支持的控件
     */
    private static final HashSet<String> EXCEL_WORD_BACKING_FIELD_SET;

    static {
        // Builds the narrowest of the three sets from 42 listed types: numeric, common input,
        // choice, organization, application and platform lookup, tag, date, ebuilder, related form
        // and source country components. It leaves out TextArea, ComboSelect, DateInterval, image
        // and file types, signatures, rich text and matrix, so fields of those types never appear
        // in listFilterFieldRetainMain's output. Every type listed here also appears in both Word
        // sets. Repeating a type in Stream.of is harmless because the set keeps one copy.
        AGGREGATION_HTML_BACKING_FIELD_SET = (HashSet<String>) Stream.of(
                // 数字
                ComponentType.Money.toString(),
                ComponentType.NumberComponent.toString(),
                ComponentType.Monitor.toString(),
                ComponentType.Raty.toString(),
                ComponentType.ProgressBar.toString(),

                // 常用输入框
                ComponentType.Text.toString(),
                ComponentType.Email.toString(),
                ComponentType.Phone.toString(),
                ComponentType.Mobile.toString(),
                ComponentType.IDCard.toString(),
                ComponentType.SerialNumber.toString(),

                // 选择
                ComponentType.Select.toString(),
                ComponentType.RadioBox.toString(),
                ComponentType.CheckBox.toString(),

                // 组织架构
                ComponentType.Subcompany.toString(),
                ComponentType.Department.toString(),

                // 调用应用区域控件
                ComponentType.ContractComponent.toString(),
                ComponentType.ProductionComponent.toString(),
                ComponentType.ChanceComponent.toString(),
                ComponentType.ContactComponent.toString(),
                ComponentType.CustomerComponent.toString(),
                ComponentType.FormComponent.toString(),
                ComponentType.AgendaComponent.toString(),

                // 调用平台区域控件
                ComponentType.Document.toString(),
                ComponentType.Task.toString(),
                ComponentType.Mainline.toString(),
                ComponentType.Workflow.toString(),
                ComponentType.DataSource.toString(),
                ComponentType.Employee.toString(),

                ComponentType.ClueComponent.toString(),
                ComponentType.OrderComponent.toString(),
                ComponentType.ActivityComponent.toString(),
                ComponentType.WorkreportComponent.toString(),
                ComponentType.CompetitorComponent.toString(),
                ComponentType.KpiFlowComponent.toString(),
                ComponentType.QuoteComponent.toString(),
                ComponentType.AttendComponent.toString(),

                //标签
                ComponentType.RelateTag.toString(),

                //日期控件
                ComponentType.DateComponent.toString(),

                // ebuild控件
                ComponentType.Ebuilder.toString(),

                //关联表单
                ComponentType.RelateBrowser.toString(),

                //sourceCountry
                ComponentType.SourceCountry.toString()
        ).collect(Collectors.toSet());

        // Builds the online Word set, a superset of the aggregation HTML set. It adds text areas,
        // combo and tree selects, date intervals, image, file, signature and handwriting types,
        // location types, audio and video recordings, switches, cascaders and employee scope
        // types. The Excel Word set below repeats this list and adds MatrixComponent and RichText.
        // A type added here that should also print in Excel must be added there too, because
        // neither list is derived from the other.
        ONLINE_WORD_BACKING_FIELD_SET = (HashSet<String>) Stream.of(
                // 文本
                ComponentType.Text.toString(),
                ComponentType.TextArea.toString(),
                // 选择
                ComponentType.RadioBox.toString(),
                ComponentType.CheckBox.toString(),
                ComponentType.Select.toString(),
                ComponentType.ComboSelect.toString(),
                // 日期
                ComponentType.DateComponent.toString(),
                ComponentType.DateInterval.toString(),
                // 数字/金额
                ComponentType.NumberComponent.toString(),
                ComponentType.Money.toString(),
                // 联系信息
                ComponentType.Email.toString(),
                ComponentType.Mobile.toString(),
                ComponentType.Phone.toString(),
                // 图片文件
                ComponentType.ImageComponent.toString(),
                ComponentType.radioboximg.toString(),
                ComponentType.checkboximg.toString(),
                ComponentType.score.toString(),
                ComponentType.FileComponent.toString(),
                // 组织架构
                ComponentType.Department.toString(),
                ComponentType.Employee.toString(),
                // 流程/单据
                ComponentType.Mainline.toString(),
                ComponentType.Raty.toString(),
                ComponentType.Task.toString(),
                ComponentType.Document.toString(),
                ComponentType.Workflow.toString(),
                // 调用应用区域控件
                ComponentType.FormComponent.toString(),
                ComponentType.CustomerComponent.toString(),
                ComponentType.ContactComponent.toString(),
                // 调用平台控件
                ComponentType.DataSource.toString(),
                ComponentType.ImageCheckBox.toString(),
                ComponentType.ImageRadioBox.toString(),
                ComponentType.ChanceComponent.toString(),
                ComponentType.ProductionComponent.toString(),
                ComponentType.ContractComponent.toString(),
                ComponentType.SerialNumber.toString(),
                ComponentType.PositionComponent.toString(),
                ComponentType.EinvoiceComponent.toString(),
                ComponentType.SignatureComponent.toString(),
                ComponentType.AgendaComponent.toString(),
                ComponentType.IDCard.toString(),
                ComponentType.ProgressBar.toString(),
                ComponentType.ModuleComponent.toString(),
                ComponentType.ClueComponent.toString(),
                ComponentType.OrderComponent.toString(),
                ComponentType.ActivityComponent.toString(),
                ComponentType.TimeComponent.toString(),
                ComponentType.TreeSelect.toString(),
                ComponentType.WorkreportComponent.toString(),
                ComponentType.CompetitorComponent.toString(),
                ComponentType.KpiFlowComponent.toString(),
                ComponentType.PaaS.toString(),
                ComponentType.Ebuilder.toString(),
                ComponentType.QuoteComponent.toString(),
                ComponentType.AttendComponent.toString(),
                ComponentType.ODocReceiveComponent.toString(),
                // 组织架构
                ComponentType.Subcompany.toString(),
                // 关联表单
                ComponentType.RelateBrowser.toString(),
                ComponentType.RelateIntegrate.toString(),

                ComponentType.EmployeeScope.toString(),
                ComponentType.EmployeeOrganization.toString(),
                // 住行记录
                ComponentType.DrivingRecord.toString(),
                // 级联框
                ComponentType.Cascader.toString(),
                //数值自增指示器
                ComponentType.Monitor.toString(),
                // 添加开关
                ComponentType.Switch.toString(),

                // 添加: 使用了表单控件国家
                ComponentType.Country.toString(),
                // 添加: 使用了表单控件省份
                ComponentType.Province.toString(),
                // 添加: 使用了表单控件城市
                ComponentType.City.toString(),
                // 添加: 使用了表单控件关联电子文档
                ComponentType.RelateODoc.toString(),
                // 添加: 使用了表单控件视频录像
                ComponentType.VideoRecord.toString(),
                // 添加: 使用了表单控件录音
                ComponentType.AudioRecord.toString(),
                // 添加: 使用了表单控件共享人
                ComponentType.EmployeeShare.toString(),
                // 添加: 使用了表单控件区县
                ComponentType.District.toString(),
                // 添加: 使用了表单控件多选下拉框
                ComponentType.SelectMultiple.toString(),
                // 添加: 使用了表单控件手写签名
                ComponentType.HandwritingSignature.toString(),

                //标签
                ComponentType.RelateTag.toString(), 
                //sourcecountry
                ComponentType.SourceCountry.toString())
                .collect(Collectors.toSet());

        // Builds the widest set: every online Word type plus MatrixComponent and RichText, so only
        // Excel Word backing accepts matrix and rich text fields. The entries are listed again in
        // full rather than derived from the online Word set, so keeping the two in step depends on
        // editing both lists.
        EXCEL_WORD_BACKING_FIELD_SET = (HashSet<String>) Stream.of(
                //文本
                ComponentType.Text.toString(),
                ComponentType.TextArea.toString(),
                //选择
                ComponentType.RadioBox.toString(),
                ComponentType.CheckBox.toString(),
                ComponentType.Select.toString(),
                ComponentType.ComboSelect.toString(),
                // 日期
                ComponentType.DateComponent.toString(),
                ComponentType.DateInterval.toString(),
                // 数字/金额
                ComponentType.NumberComponent.toString(),
                ComponentType.Money.toString(),
                // 联系信息
                ComponentType.Email.toString(),
                ComponentType.Mobile.toString(),
                ComponentType.Phone.toString(),
                // 图片文件
                ComponentType.ImageComponent.toString(),
                ComponentType.radioboximg.toString(),
                ComponentType.checkboximg.toString(),
                ComponentType.score.toString(),
                ComponentType.FileComponent.toString(),
                // 组织架构
                ComponentType.Department.toString(),
                ComponentType.Employee.toString(),
                // 流程/单据
                ComponentType.Mainline.toString(),
                ComponentType.Raty.toString(),
                ComponentType.Task.toString(),
                ComponentType.Document.toString(),
                ComponentType.Workflow.toString(),
                // 调用应用区域控件
                ComponentType.FormComponent.toString(),
                ComponentType.CustomerComponent.toString(),
                ComponentType.ContactComponent.toString(),
                // 调用平台控件
                ComponentType.DataSource.toString(),
                ComponentType.ImageCheckBox.toString(),
                ComponentType.ImageRadioBox.toString(),
                ComponentType.ChanceComponent.toString(),
                ComponentType.ProductionComponent.toString(),
                ComponentType.ContractComponent.toString(),
                ComponentType.SerialNumber.toString(),
                ComponentType.PositionComponent.toString(),
                ComponentType.EinvoiceComponent.toString(),
                ComponentType.SignatureComponent.toString(),
                ComponentType.AgendaComponent.toString(),
                ComponentType.IDCard.toString(),
                ComponentType.ProgressBar.toString(),
                ComponentType.ModuleComponent.toString(),
                ComponentType.ClueComponent.toString(),
                ComponentType.OrderComponent.toString(),
                ComponentType.ActivityComponent.toString(),
                ComponentType.TimeComponent.toString(),
                ComponentType.TreeSelect.toString(),
                ComponentType.WorkreportComponent.toString(),
                ComponentType.CompetitorComponent.toString(),
                ComponentType.KpiFlowComponent.toString(),
                ComponentType.PaaS.toString(),
                ComponentType.Ebuilder.toString(),
                ComponentType.QuoteComponent.toString(),
                ComponentType.AttendComponent.toString(),
                ComponentType.ODocReceiveComponent.toString(),
                // 组织架构
                ComponentType.Subcompany.toString(),
                // 关联表单
                ComponentType.RelateBrowser.toString(),
                ComponentType.RelateIntegrate.toString(),

                ComponentType.EmployeeScope.toString(),
                ComponentType.EmployeeOrganization.toString(),
                // 住行记录
                ComponentType.DrivingRecord.toString(),
                // 级联框
                ComponentType.Cascader.toString(),
                //数值自增指示器
                ComponentType.Monitor.toString(),
                // 添加开关
                ComponentType.Switch.toString(),

                // 添加: 使用了表单控件国家
                ComponentType.Country.toString(),
                // 添加: 使用了表单控件省份
                ComponentType.Province.toString(),
                // 添加: 使用了表单控件城市
                ComponentType.City.toString(),
                // 添加: 使用了表单控件关联电子文档
                ComponentType.RelateODoc.toString(),
                // 添加: 使用了表单控件视频录像
                ComponentType.VideoRecord.toString(),
                // 添加: 使用了表单控件录音
                ComponentType.AudioRecord.toString(),
                // 添加: 使用了表单控件共享人
                ComponentType.EmployeeShare.toString(),
                // 添加: 使用了表单控件区县
                ComponentType.District.toString(),
                // 添加: 使用了表单控件多选下拉框
                ComponentType.SelectMultiple.toString(),
                // 添加: 使用了表单控件手写签名
                ComponentType.HandwritingSignature.toString(),

                //标签
                ComponentType.RelateTag.toString(), 
                //矩阵控件
                ComponentType.MatrixComponent.toString(),
                //富文本
                ComponentType.RichText.toString(),
                //sourcecountry
                ComponentType.SourceCountry.toString())
                .collect(Collectors.toSet());
    }

    /**
     * Returns the shared static set itself, not a copy. Any add or remove made through it changes
     * every later lookup in the JVM, including the filtering in listFilterFieldRetainMain.
     */
    public static HashSet<String> getAggregationHtmlBackingFieldSet() {
        return AGGREGATION_HTML_BACKING_FIELD_SET;
    }

    /**
     * Returns the shared online Word set itself; changes made through it are visible to every
     * caller.
     */
    public static HashSet<String> getOnlineWordBackingFieldSet() {
        return ONLINE_WORD_BACKING_FIELD_SET;
    }

    /**
     * Returns the shared Excel Word set itself; changes made through it are visible to every
     * caller.
     */
    public static HashSet<String> getExcelWordBackingFieldSet() {
        return EXCEL_WORD_BACKING_FIELD_SET;
    }


    /**
     * 过滤控件
     *
     * @param formFields
     * @return
     */
    public static List<FormField> listFilterFieldRetainMain(List<FormField> formFields) {

        // A field is kept only when ObjectUtil.isEmpty finds both its complex field and its sub
        // form empty, and its component key is in the aggregation HTML set. For example, a
        // main-form field whose key equals ComponentType.Text.toString() is kept, a TextArea field
        // is dropped, and a Text field that has a sub form is dropped. Kept fields stay in input
        // order in a new list.
        if (CollectionUtils.isNotEmpty(formFields)) {
            return formFields.stream()
                    .filter(formField -> ObjectUtil.isEmpty(formField.getComplexField())
                            && ObjectUtil.isEmpty(formField.getSubForm())
                            && AGGREGATION_HTML_BACKING_FIELD_SET.contains(formField.getComponentKey()))
                    .collect(Collectors.toList());
        }
        // Null or empty input yields null rather than an empty list, so callers must check for
        // null; PrintFieldInfoUtil does so through CollectionUtils.isNotEmpty.
        return null;
    }

}
