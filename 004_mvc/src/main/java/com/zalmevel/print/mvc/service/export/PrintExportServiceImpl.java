/*
 * Exports a print template filled with one form record, either as an Office file or as HTML with
 * CSS and JS. exportPrintTemplate loads the template when none is passed and branches on its type:
 * file templates are copied into a fill request for PrintFillService and return the new file id;
 * HTML templates go to exportHtmlType. That renders through the form's own layout when the
 * template has a multi-layout id, otherwise through the template's stored layout rebuilt by
 * DesignExcelService and FormHtmlExporter. Failures inside the export are logged and returned as
 * null.
 */
package com.zalmevel.print.mvc.service.export;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.component.base.ComponentConfig;
import com.zalmevel.common.form.data.FormData;
import com.zalmevel.common.form.data.FormDataService;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.form.data.detail.FormDataDetailService;
import com.zalmevel.common.form.data.option.FormDataOption;
import com.zalmevel.common.form.ebuilder.html.util.HtmlUtil;
import com.zalmevel.common.form.ebuilder.html.util.StyleUtil;
import com.zalmevel.common.form.export.html.excel.ExportExcelLayoutEntity;
import com.zalmevel.common.form.formdataexport.FormDataExport;
import com.zalmevel.common.form.formdataexport.FormDataExportEntity;
import com.zalmevel.common.form.formdataexport.FormDataExportServer;
import com.zalmevel.common.form.formdataexport.html.FormDataExportHtmlServiceImpl;
import com.zalmevel.common.form.html.FormHtmlExporter;
import com.zalmevel.common.form.layout.FormLayoutMultiple;
import com.zalmevel.common.form.layout.FormLayoutMultipleService;
import com.zalmevel.common.i18n.label.SystemEnv;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.lang.Assert;
import com.zalmevel.ebuilder.common.handler.export.PageNode;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.multipath.utils.WeaMultipathConfigUtil;
import com.zalmevel.print.bean.domain.export.ExportServer;
import com.zalmevel.print.bean.domain.template.PrintStyle;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedDto;
import com.zalmevel.print.bean.dto.export.PrintExportDto;
import com.zalmevel.print.bean.dto.export.PrtExportOfficeDto;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.print.bean.util.template.TemplateTypeUtil;
import com.zalmevel.print.bean.vo.export.PrintExportVo;
import com.zalmevel.print.core.service.fill.PrintFillService;
import com.zalmevel.print.mvc.service.design.excel.DesignExcelService;
import com.zalmevel.print.mvc.service.remote.PrtMvcCallPrintService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.service.file.PrintFileService;
import com.zalmevel.teams.print.utils.PrintsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * 自定义打印模版导出服务
 */
@Component("printExportService")
public class PrintExportServiceImpl implements PrintExportService {

    private static final Logger log = LoggerFactory.getLogger(PrintExportServiceImpl.class);

    /**
     * Keys read from a print style's layoutStyle JSON; when both are present, cellStyle is used
     * and excelStyle is ignored.
     */
    public static final String EXCEL_STYLE = "excelStyle";
    public static final String CELL_STYLE  = "cellStyle";

    /**
     * Remote lookups of print templates and print styles by template id.
     */
    @Resource
    private PrtMvcCallPrintService callPrintService;
    @Resource
    private FormDataDetailService formDataDetailService;
    @Resource
    @Lazy
    private DesignExcelService designExcelService;
    @Resource
    private PrintFillService printFillService;
    @Resource
    private PrintFileService printFileService;
    @Resource
    private FormLayoutMultipleService formLayoutMultipleService;
    @Resource
    private FormDataService formDataService;
    @Resource
    private FormDataExportHtmlServiceImpl formDataExportHtmlService;


    /**
     * 通过模版id与传dataId导出html
     *
     * @param printExportDto 导出实体
     * @param simpleEmployee 当前人员
     * @return 结果集
     */
    @Deprecated
    @Override
    public PrintExportVo findPrintTemplateHtml(PrintExportDto printExportDto, SimpleEmployee simpleEmployee) {
        log.info("进入findPrintTemplateHtml 方法");
        // Unlike the three-argument exportPrintTemplate, this path also requires a data id before
        // anything is loaded.
        Assert.notEmpty(SystemEnv.getHtmlLabelName(66522L, "参数错误"),
                                printExportDto, printExportDto.getTemplateId(), printExportDto.getDataId(), simpleEmployee);
        try {
            // The template is fetched here and passed on, so exportPrintTemplate does not look it
            // up a second time.
            FormPrintTemplate printTemplate = callPrintService.getPrintTemplateById(printExportDto.getTemplateId(),simpleEmployee);
            Assert.notEmpty(SystemEnv.getHtmlLabelName(208752L, "模板不存在"), printTemplate);
            return exportPrintTemplate(printExportDto,printTemplate,simpleEmployee);
        } catch (Exception e) {
            // Any failure after the first check, including the template-exists assertion inside
            // the try, is logged and reported as null.
            log.error("PrintExportServiceImpl findPrintTemplateHtml error", e);
            return null;
        }
    }

    /**
     * 导出html
     * @param printExportDto 导出实体
     * @param simpleEmployee 当前人员
     * @return 结果集
     */
    @Override
    public PrintExportVo exportPrintTemplate(PrintExportDto printExportDto, SimpleEmployee simpleEmployee) {
        // Passing null makes the three-argument overload load the template by the dto's template
        // id.
        return exportPrintTemplate(printExportDto,null,simpleEmployee);
    }

    /**
     * 导出html
     * @param printExportDto 导出实体
     * @param formPrintTemplate 打印模版
     * @param simpleEmployee 当前人员
     * @return   结果集
     */
    @Override
    public PrintExportVo exportPrintTemplate(PrintExportDto printExportDto, FormPrintTemplate formPrintTemplate, SimpleEmployee simpleEmployee) {
        // Because this check runs before the try, whatever Assert.notEmpty throws reaches the
        // caller instead of becoming null; the data id is not required at this point.
        Assert.notEmpty(SystemEnv.getHtmlLabelName(66522L, "参数错误"),printExportDto, printExportDto.getTemplateId(), simpleEmployee);
        try {
            // A template supplied by the caller is used as is; only an empty one triggers the
            // remote lookup.
            if (PrintUtil.isEmpty(formPrintTemplate)) {
                formPrintTemplate = callPrintService.getPrintTemplateById(printExportDto.getTemplateId(),simpleEmployee);
            }
            Assert.notEmpty(SystemEnv.getHtmlLabelName(208752L, "模板不存在"), formPrintTemplate);
            String templateType = formPrintTemplate.getType();
            // File templates are checked first and need the office payload; HTML templates go to
            // exportHtmlType; any other type falls through to the final null.
            if (TemplateTypeUtil.isFileTemplate(templateType)) {
                Assert.notEmpty("prtExportOfficeDto is null", printExportDto.getPrtExportOfficeDto());
                log.info("exportPrintTemplate excel word start");
                PrtExportOfficeDto prtExportOfficeDto = printExportDto.getPrtExportOfficeDto();
                // The office payload is copied field by field into the fill request; the template
                // id comes from the template object, which matters when the caller supplied its
                // own template.
                PrintFillDto printFillDto = new PrintFillDto();
                printFillDto.setModule(printExportDto.getModule());
                printFillDto.setDataMap(prtExportOfficeDto.getDataMap());
                printFillDto.setOtherMap(prtExportOfficeDto.getOtherMap());
                printFillDto.setFormId(prtExportOfficeDto.getFormId());
                printFillDto.setFormLayout(prtExportOfficeDto.getFormLayout());
                printFillDto.setFormData(prtExportOfficeDto.getFormData());
                printFillDto.setFillFileName(prtExportOfficeDto.getFillFileName());
                printFillDto.setConvertPdf(prtExportOfficeDto.isConvertPdf());
                printFillDto.setTemplateId(formPrintTemplate.getId());
                // The convertPdf flag and the remote upload parameter are passed through for the
                // fill service to act on; only the resulting file id is kept.
                FileObj fileObj = printFillService.fillFile(printFillDto, formPrintTemplate, prtExportOfficeDto.getRemoteUploadParam(), simpleEmployee);
                // A null file object means no file was produced, so the export result is null.
                if (fileObj != null)
                    return new PrintExportVo(fileObj.getFileid());
                return null;
            } else if (TemplateTypeUtil.isHtml(templateType)) {
                return exportHtmlType(formPrintTemplate, printExportDto, simpleEmployee);
            }
        } catch (Exception e) {
            // Errors from lookup, filling or rendering all end as null, so a caller cannot tell a
            // failure from an unsupported template type.
            log.error("PrintExportServiceImpl exportPrintTemplate error", e);
            return null;
        }
        return null;
    }

    /**
     *  有表单布局时按表单布局导出，否则按模版布局导出
     * @param printTemplate
     * @param printExportDto
     * @param simpleEmployee
     */
    private PrintExportVo exportHtmlType(FormPrintTemplate printTemplate, PrintExportDto printExportDto, SimpleEmployee simpleEmployee) throws Exception {
        // A non-empty multi-layout id selects the form-layout route; without one the template must
        // carry its own stored layout.
        if (PrintUtil.isNotEmpty(printTemplate.getFormLayoutMultiId())) {
            return exportHtmlForForm(printTemplate, printExportDto, simpleEmployee);
        } else {
            return exportHtmlForTempLayout(printTemplate, printExportDto, simpleEmployee);
        }

    }

    /**
     *  根据流程或者表单的设计布局布局导出数据
     * @param printTemplate
     * @param printExportDto
     * @param employee
     * @return
     */
    private PrintExportVo exportHtmlForForm(FormPrintTemplate printTemplate, PrintExportDto printExportDto, SimpleEmployee employee) throws IOException {
        // The record is loaded by the dto's data id; a missing record ends the export with null
        // before any rendering.
        FormData formData = formDataService.getById(printExportDto.getDataId(), employee);
        if (PrintUtil.isEmpty(formData)) {
            return null;
        }

        // The form id comes from the stored record rather than the template, and together with the
        // template id it selects the form layout whose version the export uses.
        Long formId = formData.getForm().getId();
        FormLayoutMultiple formLayoutR = formLayoutMultipleService.getRefFormLayoutMultiple(formId, printTemplate.getId(), employee);
        // A caller's ext param map is reused and mutated, so the entries added below are visible
        // to the caller afterwards; otherwise a fresh map is used.
        Map<String, Object> extParam = printExportDto.getExtParam() == null ? new HashMap<>(4) : printExportDto.getExtParam();
        extParam.put("templateType", printTemplate.getType());
        // Relevance entries are merged after templateType, so a relevance key named templateType
        // would overwrite it.
        extParam.putAll(PrintsHelper.relevanceConversion(printExportDto.getRelevanceList()));

        FormDataExportEntity formDataExportEntity = new FormDataExportEntity();
        List<FormData> formDataList = new ArrayList<>();
        // The detail rows sent in the request replace the stored record's details, so the export
        // shows the caller's values; the list holds just this one record.
        formData.setDataDetails(printExportDto.getFormDataDetailList());
        formDataList.add(formData);

        formDataExportEntity.setFormDatas(formDataList);
        formDataExportEntity.setFormId(formId);
        formDataExportEntity.setExtParam(extParam);
        formDataExportEntity.setInFile(printExportDto.isInFile());
        formDataExportEntity.setVersionId(PrintUtil.parseLong(formLayoutR.getVersionId()));
        // Server addresses are optional; when given, the base, file and batch-file URLs are copied
        // into the export server, otherwise none is set.
        if (PrintUtil.isNotEmpty(printExportDto.getServer())) {
            ExportServer exportServer = printExportDto.getServer();
            FormDataExportServer formDataExportServer = new FormDataExportServer.Build().base(exportServer.getBase()).file(exportServer.getFile()).batchFile(exportServer.getBatchFile()).build();
            formDataExportEntity.setServer(formDataExportServer);
        }
        FormDataExport formDataExport = formDataExportHtmlService.exportFormDataHtmlInfo(formDataExportEntity, employee);
        // The HTML map is keyed by record id, so this record's markup is picked out by its id and
        // wrapped with the export's CSS and JS into a page.
        PageNode pageNode = new PageNode("HTML", formDataExport.getMapHtml().get(formData.getId()) , formDataExport.getCss(), formDataExport.getJs());
        // The shared print stylesheet is appended after the export's own CSS, so its rules come
        // later in the cascade.
        String css = formDataExport.getCss() + PrintExportUtil.findResource("html/css/print.css");
        PrintExportVo printExportVo = new PrintExportVo();
        printExportVo.setHtml(pageNode.getPageHtml());
        printExportVo.setCss(css);
        printExportVo.setJs(formDataExport.getJs() + StyleUtil.findHtmlJs());
        // File ids come from the export service on this route, whereas the template-layout route
        // gathers them itself in buildExtNameMap.
        printExportVo.setFileIds(formDataExport.getFileIds());
        return printExportVo;
    }

    /**
     * Collects the file ids referenced by image components into fileIds and, when files are
     * embedded, maps each file id to its extension under extParam key extNameMap. isInFile is
     * recorded in extParam even when there are no details.
     */
    private void buildExtNameMap(boolean isInFile, List<FormDataDetail> formDataDetails, List<Long> fileIds, Map<String, Object> extParam) {
        extParam.put("isInFile", isInFile);
        if (CollectionUtils.isNotEmpty(formDataDetails)) {
            String componentKey;

            for (FormDataDetail formDataDetail : formDataDetails) {
                componentKey = formDataDetail.getFormField().getComponentKey();
                if (ComponentConfig.isImageComponent(componentKey)) {
                    List<FormDataOption> dataOptions = formDataDetail.getDataOptions();
                    if (CollectionUtils.isNotEmpty(dataOptions)) {
                        for (FormDataOption dataOption : dataOptions) {
                            // Image radio and check boxes keep the file id in the option's target
                            // id; other image components keep it in the option id, which is
                            // converted to Long.
                            if ("ImageRadioBox".equalsIgnoreCase(componentKey) || "ImageCheckBox".equalsIgnoreCase(componentKey)) {
                                fileIds.add(dataOption.getTargetId());
                            } else {
                                fileIds.add(new Long(dataOption.getOptionId()));
                            }
                        }
                    }

                }
            }
            // Extensions are looked up only when files are embedded and at least one id was found;
            // null files and files without an extension are left out, so extNameMap can be empty.
            if (isInFile && CollectionUtils.isNotEmpty(fileIds)) {
                Map<String, String> extNameMap = new HashMap<>();
                List<FileObj> fileObjs = printFileService.getByIds(fileIds);
                if (CollectionUtils.isNotEmpty(fileObjs)) {
                    fileObjs.forEach(file -> {
                        if (file != null && StringUtils.isNotEmpty(file.getExtName())) {
                            // Keys are the file ids as strings, e.g. file 15 with extension png
                            // gives "15" -> "png".
                            extNameMap.put(file.getId().toString(), file.getExtName());
                        }
                    });
                }
                extParam.put("extNameMap", extNameMap);
            }
        }
    }

    /**
     * 根据打印模版的布局导出数据
     */
    private PrintExportVo exportHtmlForTempLayout(FormPrintTemplate printTemplate, PrintExportDto printExportDto, SimpleEmployee employee) throws Exception {
        // A template with no stored layout yields null; the data id is required only once a layout
        // exists.
        if (PrintUtil.isNotEmpty(printTemplate.getTempLayout())) {
            Assert.notEmpty(SystemEnv.getHtmlLabelName(66522L, "参数错误"), printExportDto.getDataId());

            // The template id is taken from the dto, while target and module come from the loaded
            // template.
            PrintWebAdvancedDto printWebAdvancedDto = new PrintWebAdvancedDto();
            printWebAdvancedDto.setPrintTemplateId(printExportDto.getTemplateId());
            printWebAdvancedDto.setTargetId(printTemplate.getTargetId());
            printWebAdvancedDto.setModule(printTemplate.getModule().toString());

            //获取重置过的页面布局
            List<PageLayoutEntity> layoutEntities = designExcelService.listResetPageLayoutEntity(printWebAdvancedDto, printTemplate.getTempLayout(), employee);
            // An empty layout list also ends in null; only the first layout entity is rendered.
            if (PrintUtil.isNotEmpty(layoutEntities)) {
                PageLayoutEntity layoutEntity = layoutEntities.get(0);
                List<Map<String, String>> subDatas = formDataDetailService.getMaxSubFormIndex(printExportDto.getDataId(), employee);
                Map<String, Object> dataMap = new HashMap<>(4);
                // The data map holds the parsed detail values plus the optional server under
                // formDataExportServer, which may be null.
                dataMap.putAll(HtmlUtil.parseFormDataDetail(printExportDto.getFormDataDetailList()));
                dataMap.put("formDataExportServer", printExportDto.getServer());
                ExportExcelLayoutEntity excelLayoutEntity = new ExportExcelLayoutEntity();
                excelLayoutEntity.setDataId(printExportDto.getDataId());
                excelLayoutEntity.setDataMap(dataMap);
                // As on the form route, a caller's ext param map is reused and mutated.
                Map<String, Object> extParam = printExportDto.getExtParam() == null ? new HashMap<>(4) : printExportDto.getExtParam();
                List<Long> fileIds = new ArrayList<>();
                // isInFile, extNameMap and the relevance entries are added first, then
                // templateType is set to designExcel, overriding any value from the caller or the
                // relevance map.
                buildExtNameMap(printExportDto.isInFile(), printExportDto.getFormDataDetailList(), fileIds, extParam);
                extParam.putAll(PrintsHelper.relevanceConversion(printExportDto.getRelevanceList()));
                extParam.put("templateType", "designExcel");
                excelLayoutEntity.setExtParams(extParam);
                excelLayoutEntity.setPageLayoutEntity(layoutEntity);
                excelLayoutEntity.setMaxSubFormIndex(subDatas);
                PageNode node = FormHtmlExporter.exportPageHtml(excelLayoutEntity, employee);
                PrintStyle printStyle = callPrintService.getPrintStyleByTempId(printTemplate.getId(), employee);
                // CSS is layered in order: base HTML style, the print stylesheet, then the
                // template's saved layout style.
                StringBuilder cssStr = new StringBuilder(StyleUtil.findHtmlStyle());
                cssStr.append(PrintExportUtil.findResource("html/css/print.css"));
                if (PrintUtil.isNotEmpty(printStyle)) {
                    String layoutStyle = printStyle.getLayoutStyle();
                    if (PrintUtil.isNotEmpty(layoutStyle)) {
                        JSONObject jsonObject = JSONObject.parseObject(layoutStyle);
                        if (PrintUtil.isNotEmpty(jsonObject)) {
                            // cellStyle takes precedence; excelStyle is used only when cellStyle
                            // is absent, and neither is added when the style or its JSON is empty.
                            if (jsonObject.containsKey(CELL_STYLE)) {
                                cssStr.append(jsonObject.getString(CELL_STYLE));
                            } else if (jsonObject.containsKey(EXCEL_STYLE)) {
                                cssStr.append(jsonObject.getString(EXCEL_STYLE));
                            }
                        }
                    }
                }
                String css = cssStr.toString();
                // The server is optional, as on the form path; without one the URL is relative to
                // this host. Example: base "B" and back URL "/ctx" give "B/ctx/papi/file/preview".
                String imageURl = (printExportDto.getServer() == null ? "" : printExportDto.getServer().getBase())+ WeaMultipathConfigUtil.getBackUrl()+"/papi/file/preview";
                // The pattern has no regex metacharacters, so every literal occurrence is
                // rewritten in one pass, e.g. url(/api/file/preview?id=1) becomes
                // url(B/ctx/papi/file/preview?id=1); the new path does not contain the old one, so
                // nothing is rewritten twice.
                css = css.replaceAll("/api/file/preview", imageURl);
                PrintExportVo printExportVo = new PrintExportVo();
                printExportVo.setHtml(node.getPageHtml());
                printExportVo.setCss(css);
                printExportVo.setJs(StyleUtil.findHtmlJs());
                // Returns the ids gathered by buildExtNameMap, which stays empty when the details
                // hold no image components.
                printExportVo.setFileIds(fileIds);
                return printExportVo;
            }
        }
        return null;
    }

}
