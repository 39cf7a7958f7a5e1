/*
 * Backs the print designer for each request by resolving a module-specific
 * DesignExcelModuleService through BeanInitUtils and using it to turn the request's target into
 * form ids. With the first form id it asks the form, layout and sub-form services for fields,
 * layouts and configs, usually dropping SubLayout entries and marking components read-only before
 * returning them. Layout-building calls write the result back into the print template through
 * updateTemplateLayout whenever the request names a print template id. Stored template layouts are
 * rebuilt against the current form through findResetLayoutTemplate and resetTemplateLayout.
 * getPrintData joins these steps: it renders the template to HTML, uploads it, converts it to PDF
 * by one of three plugin paths and can merge attachments into the final file.
 */
package com.zalmevel.print.mvc.service.design.excel;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.zalmevel.common.batch.entity.DocFileMessage;
import com.zalmevel.common.batch.entity.DocPackDownloadMessage;
import com.zalmevel.common.batch.service.BatchDocHandlerService;
import com.zalmevel.common.form.builder.entity.FormFieldExistComps;
import com.zalmevel.common.form.builder.existfield.FormFieldExistService;
import com.zalmevel.common.form.component.base.ComponentType;
import com.zalmevel.common.form.dto.relate.FormViewAttrDetailDto;
import com.zalmevel.common.form.dto.relate.FormViewAttrDto;
import com.zalmevel.common.form.dto.subform.SubFormConfigAttrDto;
import com.zalmevel.common.form.fieldmanage.service.FormFieldManageService;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.common.form.layout.FormLayoutVersionService;
import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.common.form.metadata.field.FormField;
import com.zalmevel.common.form.metadata.style.FormStyle;
import com.zalmevel.common.form.param.FieldManageParam;
import com.zalmevel.common.form.param.FormViewAttrParam;
import com.zalmevel.common.form.param.SubFormConfigAttrParam;
import com.zalmevel.common.form.relate.subform.SubFormConfigService;
import com.zalmevel.common.form.relate.view.FormViewRelateConfigService;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.common.json.JsonUtil;
import com.zalmevel.common.print.util.lang.Assert;
import com.zalmevel.common.print.util.lang.PtStringUtil;
import com.zalmevel.convert.topdf.api.dto.htmltopdf.ConvertPdfResult;
import com.zalmevel.convert.topdf.api.dto.htmltopdf.HtmlConvertPdfParam;
import com.zalmevel.ebuilder.common.module.designer.entity.LayoutComponentEntity;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.ebuilder.common.module.page.enums.LayoutType;
import com.zalmevel.ebuilder.common.util.JSONUtil;
import com.zalmevel.ebuilder.designer.sdk.service.LayoutComponentService;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.param.RemoteUploadParam;
import com.zalmevel.framework.rpc.context.impl.TenantRpcContext;
import com.zalmevel.framework.spring.annotation.AopClass;
import com.zalmevel.print.bean.domain.export.ExportServer;
import com.zalmevel.print.bean.domain.template.AttachmentConfig;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedDto;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedVO;
import com.zalmevel.print.bean.domain.web.TemplateLayoutDto;
import com.zalmevel.print.bean.domain.web.design.CommentVo;
import com.zalmevel.print.bean.dto.export.PrintExportDto;
import com.zalmevel.print.bean.dto.file.FileConvertDto;
import com.zalmevel.print.bean.dto.setting.PrintSettingsDto;
import com.zalmevel.print.bean.vo.export.PrintExportVo;
import com.zalmevel.print.bean.vo.file.FileConvertVo;
import com.zalmevel.print.core.service.multi.path.MultiPathService;
import com.zalmevel.print.core.service.template.AttachmentConfigService;
import com.zalmevel.print.mvc.dto.data.PrtDataDto;
import com.zalmevel.print.mvc.dto.data.PrtDataParam;
import com.zalmevel.print.mvc.service.convert.PrtTemplateConvertPdfService;
import com.zalmevel.print.mvc.service.export.PrintExportService;
import com.zalmevel.print.mvc.service.remote.PrtMvcCallConvertToPdfService;
import com.zalmevel.print.mvc.service.remote.PrtMvcCallPrintService;
import com.zalmevel.print.mvc.util.BeanInitUtils;
import com.zalmevel.teams.core.orm.mybatis.Page;
import com.zalmevel.teams.domain.EntityType;
import com.zalmevel.teams.domain.comment.Comment;
import com.zalmevel.teams.domain.relevance.SimpleRelevance;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.designExcel.PrintCommentDto;
import com.zalmevel.teams.print.domain.field.PrintFieldWidgetType;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;
import com.zalmevel.teams.print.exception.PrintException;
import com.zalmevel.teams.print.exception.PrtResultCodeEnum;
import com.zalmevel.teams.print.service.file.PrintFileService;
import com.zalmevel.teams.print.utils.PrintsHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.UriUtils;

/**
 * 表单打印-打印查询
 *
 */
@Service
@AopClass
public class DesignExcelServiceImpl implements DesignExcelService {
    private static final Logger log = LoggerFactory.getLogger(DesignExcelServiceImpl.class);
    /**
     * FormViewRelateConfigService 相关列表数据查询类
     */
    @Resource
    private FormViewRelateConfigService formViewRelateConfigService;

    /**
     * Builds print page layouts from view configs and resets stored page layouts against a form;
     * used by initLayout, listLayout and resetTemplateLayout.
     */
    @Resource
    private FormLayoutVersionService formLayoutVersionService;

    /**
     * FormFieldExistService 表单字段查询服务类
     */
    @Resource
    private FormFieldExistService formFieldExistService;

    /**
     * Reads and initializes sub-form configs for initSubFormConfig and initSubFormLayout.
     */
    @Resource
    private SubFormConfigService subFormConfigService;

    /**
     * Supplies the per-field config map read by initSubFormSetting.
     */
    @Resource
    private FormFieldManageService formFieldManageService;
    /**
     * 根据布局获取关联组件信息
     */
    @Autowired
    private LayoutComponentService layoutComponentService;


    /**
     * Remote print service used to load templates and watermarks, save template layouts, read the
     * HTML-to-PDF plugin type and merge files.
     */
    @Resource
    private PrtMvcCallPrintService callPrintService;


    /**
     * Renders a print template with record data into the css, js and html parts that generateHtml
     * wraps into one page.
     */
    @Resource(name = "printExportService")
    private PrintExportService printExportService;


    /**
     * Packs the uploaded HTML into a zip for the WkHtmlToPdf conversion path.
     */
    @Resource
    private BatchDocHandlerService batchDocHandlerService;

    /**
     * Uploads the generated HTML bytes as a file during getPrintData.
     */
    @Resource
    private  PrintFileService printFileService;


    /**
     * Gives the base URL that the HeadLessBrowserOfUrl path joins with the request's dataUrl.
     */
    @Resource
    private MultiPathService multiPathService;

    /**
     * Calls the remote HTML-to-PDF conversion and returns its result with the PDF file id.
     */
    @Resource
    private PrtMvcCallConvertToPdfService callConvertToPdfService;
    /**
     * Resolves the file ids of attachments that are appended after the generated PDF.
     */
    @Resource
    private AttachmentConfigService  attachmentConfigService;

    /**
     * Domain handed to ExportServer when the template is exported, read from the primary.domain
     * property.
     */
    @Value("${primary.domain:''}")
    private String baseDomain;

    /**
     * Supplies the page configuration sent as wkConfig on the WkHtmlToPdf path.
     */
    @Resource
    private  PrtTemplateConvertPdfService   convertPdfService;

    /**
     * Returns the form's fields as a JSON array for the designer's field list. Only the first form
     * id is queried; the form field service is called without data counts and with customParam
     * marked sourceModule=PRINT, the module service then gets a pass over the result, and each
     * component group is filtered and flagged by addIsMoreDropProperty. Throws PrintException when
     * no form id resolves or when the module pass returns null.
     */
    @Override
    public JSONArray findPrintFields(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee) throws PrintException, JsonProcessingException {
        // Start of the total time logged at the end; the form call and the module call are timed
        // separately below.
        long prtBeginTime=System.currentTimeMillis();
        DesignExcelModuleService designExcelModuleService= BeanInitUtils.getDesignExcelModuleService(printWebAdvancedDto.getModule());
        //通过参数targetId 拿到formIds的值
        List<Long> formIds =  designExcelModuleService.queryFormIds(printWebAdvancedDto, employee);
        // Only the first form id is used below, so an empty or null list is rejected here.
        if (PrintUtil.isEmpty(formIds)) {
            throw new PrintException("formId params error");
        }
        // Parameters for getFormFieldExist: module, customParam and needDataCount. The FormField
        // passed with them carries only the form id.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("module", printWebAdvancedDto.getModule());
        FormField formField = new FormField();
        formField.setFormId(formIds.get(0));
        // When the request has no custom params a new map is made, so sourceModule is set in every
        // case.
        Map<String,Object> customParamMap = printWebAdvancedDto.getCustomParam();
        if(PrintUtil.isEmpty(customParamMap)){
            customParamMap = new HashMap<>(2);
        }
        customParamMap.put("sourceModule", "PRINT");

        //标识调用此服务来源于打印 增加此参数 供子表多层级逻辑调用
        params.put("customParam", customParamMap);
        //不需要返回数据
        params.put("needDataCount", false);
        //根据formIds的值，调用formFieldExistService.getFormFieldExist(formField, params, employee)得到的结果集
        long formBeginTime=System.currentTimeMillis();
        List<FormFieldExistComps> formFieldExistCompsList = formFieldExistService.getFormFieldExist(formField, params, employee);
        long formEndTime=System.currentTimeMillis();
        log.info("Print:表单执行总时长"+(formEndTime-formBeginTime));
        long moduleBeginTime=System.currentTimeMillis();

        // Its return value replaces the list, so the null check below applies to the module's
        // output, not to the form service's.
        formFieldExistCompsList = designExcelModuleService.findPrintFields(formFieldExistCompsList, employee);
        long moduleEndTime=System.currentTimeMillis();
        log.info("Print:模块执行总时长"+(moduleEndTime-moduleBeginTime));



        if(formFieldExistCompsList == null) {
            throw new PrintException("formFieldExistService.getFormFieldExist(formField, params, employee)为空");
        }
        // Round-trips through Jackson to a string and back through fastjson so the components can
        // be edited as generic JSON objects rather than typed beans.
        String defaultLayoutString = JsonUtil.toJsonStringByJackson(formFieldExistCompsList);
        JSONArray jsonArray = JSONObject.parseArray(defaultLayoutString);
        if (PrintUtil.isNotEmpty(jsonArray)) {
            // Each entry is handled either as a main-table group with a non-empty comps array or
            // as a sub-table group whose childs each hold their own comps. An entry with both is
            // handled as main only, and one with neither is left as it is.
            for (Object item : jsonArray) {
                JSONObject tempJsonObj = (JSONObject)item;
                JSONArray comps = (JSONArray) tempJsonObj.get("comps");
                JSONArray childs = (JSONArray) tempJsonObj.get("childs");
                if(PrintUtil.isNotEmpty(comps)){
                    //主表操作
                    addIsMoreDropProperty(tempJsonObj);
                }else if(PrintUtil.isNotEmpty(childs)){
                    //子表操作
                    childs.forEach(jsonObj -> addIsMoreDropProperty((JSONObject)jsonObj));
                }
            }
        }
        long prtEndTime=System.currentTimeMillis();
        log.info("Print:打印执行总时长"+(prtEndTime-prtBeginTime));
        return jsonArray;
    }

    /**
     * Loads the record's print data through the module service and groups its relevance list into
     * linkDatas. When the request names a print template that has a layout, it also lays that
     * template's refreshed layout, watermark config and watermark over the data. A null result
     * from the module service raises PrintException.
     */
    @Override
    public PrintWebAdvancedVO findPrintData(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee) throws PrintException {
        DesignExcelModuleService designExcelModuleService= BeanInitUtils.getDesignExcelModuleService(printWebAdvancedDto.getModule());
        PrintWebAdvancedVO printData = designExcelModuleService.findPrintData(printWebAdvancedDto, employee);
        if(printData == null) {
            throw new PrintException("printData获取为空");
        }
        Map<String, List<SimpleRelevance>> simpleRelevanceMap = PrintsHelper.relevanceConversion(printData.getSimpleRelevanceList());
        printData.setLinkDatas(simpleRelevanceMap);
        // Returns null when the request has no print template id; layout and watermark then stay
        // as the module service set them.
        FormPrintTemplate formPrintTemplate = findResetLayoutTemplate(printWebAdvancedDto , employee);
        log.info("网页高级版本findPrintData.formPrintTemplate:"+formPrintTemplate);
        if(formPrintTemplate != null && formPrintTemplate.getTempLayout() != null) {
            printData.setTempLayout(formPrintTemplate.getTempLayout());
            printData.setWatermarkConfig(formPrintTemplate.getWatermarkConfig());
            Long waterMarkId = formPrintTemplate.getWaterMarkId();
            // The watermark is fetched only when the template refers to one by id.
            if(PrintUtil.isNotEmpty(waterMarkId)) {
                printData.setFormPrintWatermark(callPrintService.getWaterMarkById(waterMarkId, employee));
            }
        }
        return printData;
    }

    /**
     * Converts a page of comments into CommentVo rows while keeping the paging fields of the
     * source page. Each comment's attachments are reordered so image-typed files come first, then
     * passed with the relevance list to CommentVo's own converters. A null page from the module
     * service raises PrintException.
     */
    @Override
    public Page<CommentVo> findPrintCommentData(PrintCommentDto printCommentDto, SimpleEmployee employee) throws PrintException {
        Page<Comment> pageComment = getServer(printCommentDto.getModule()).findPrintCommentDataList(printCommentDto, employee);
        if(pageComment == null) {
            throw new PrintException("printWebAdvancedService.findPrintCommentDataList(printCommentDto, employee)获取数据为空");
        }

        log.info("PrintWebAdvancedServiceImpl.findPrintCommentData.findPrintCommentDataList:"+pageComment);
        ArrayList<CommentVo> commentVoList = new ArrayList<>();
        Page<CommentVo> page = new Page<>();
        // Copies the paging properties. The result list is then replaced with the list built
        // below, so an empty source yields an empty page with the same paging.
        BeanUtils.copyProperties(pageComment, page);
        page.setResult(commentVoList);
        List<Comment> result = pageComment.getResult();
        if ( CollectionUtil.isEmpty(result) ){
            return page;
        }
        for (Comment comment : result) {
            CommentVo commentResponseVO = new CommentVo();
            BeanUtils.copyProperties(comment, commentResponseVO);
            List<FileObj> attachments = comment.getAttachments();
            ArrayList<FileObj> imgList = new ArrayList<>();
            // Moves every attachment whose type starts with image into imgList, stepping i back
            // after each removal so the next element is not skipped. For [doc, img1, pdf, img2]:
            // at i=1 img1 is removed and index 1 is checked again (pdf), at i=2 img2 is removed;
            // imgList ends as [img1, img2], the rest as [doc, pdf], and the merged list as [img1,
            // img2, doc, pdf].
            for(int i=0; i<attachments.size(); i++){
                String type = attachments.get(i).getType();
                if(!PrintUtil.isEmpty(type)&&type.startsWith("image")) {
                    //获取图片类型
                    FileObj attachment = attachments.remove(i);
                    imgList.add(attachment);
                    i--;
                }
            }
            //组装图片数据
            imgList.addAll(attachments);
            // Receives the reordered list, with images first in their original order.
            commentResponseVO.formFileAttachments2PrintCommentAttachments(imgList);
            commentResponseVO.formRelevanceList2relevanceGroupNameList(comment.getRelevanceList());
            commentVoList.add(commentResponseVO);
        }
        return page;
    }

    /**
     * Returns the module service's raw comment page with no conversion, unlike
     * findPrintCommentData; a null page is passed through as it is.
     */
    @Override
    public Page<Comment> findCommentData(PrintCommentDto printCommentDto, SimpleEmployee employee) throws PrintException {
        return getServer(printCommentDto.getModule()).findPrintCommentDataList(printCommentDto, employee);
    }

    /**
     * Builds the designer's default layout from the form's current layout. For each page layout
     * the ecode id and source code map are cleared, components with no type or of SubLayout type
     * are dropped, and the rest are marked readOnly in their config map. Returns null when the
     * form layout has no page layouts.
     */
    @Override
    public TemplateLayoutDto findDefaultLayout(PrintWebAdvancedDto dto, SimpleEmployee employee) throws PrintException {
        FormLayoutVersion formLayout = getServer(dto.getModule()).findFormLayout(dto,employee);
        List<PageLayoutEntity> pageLayoutEntity = formLayout.getPageLayouts();
        if (pageLayoutEntity==null){
            return null;
        }
        //组装前端数据
        TemplateLayoutDto templateLayoutDto=new TemplateLayoutDto();
        //需要把子布局这一层次的对象给剥离出来
        for (PageLayoutEntity layoutEntity :pageLayoutEntity) {
            layoutEntity.setEcodeId(null);
            layoutEntity.setSourceCodeMap(null);
            List<LayoutComponentEntity> comps=layoutEntity.getComps();
            List<LayoutComponentEntity> newComps=new ArrayList<>();
            for (LayoutComponentEntity comp : comps) {
                String type = comp.getType();
                // Components with an empty type are removed along with SubLayout ones.
                if(!PrintUtil.isEmpty(type)&& !ComponentType.SubLayout.toString().equals(type)){
                    //更改组件类型为可读
                    Map<String,Object> configMap=comp.getConfigMap();
                    configMap.put("readOnly",true);
                    newComps.add(comp);
                }
            }
            layoutEntity.setComps(newComps);
        }
        templateLayoutDto.setPageLayouts(pageLayoutEntity);
        // updateTemplateLayout runs once for each page layout that is not FLOW, and each run saves
        // the whole templateLayoutDto; with no print template id on the request it does nothing.
        for(PageLayoutEntity layoutEntity :pageLayoutEntity){
            if(LayoutType.FLOW.equals(layoutEntity.getLayoutType())){
                continue;
            }
            updateTemplateLayout(templateLayoutDto,dto,employee);
        }
        return templateLayoutDto;
    }

    /**
     * Returns the form's view attribute config for the field picker: SubLayout and untyped configs
     * are removed, the rest are set to display, and the module service post-processes the result.
     * A null config or a null configs list raises PrintException.
     */
    @Override
    public FormViewAttrDto initLayoutFields(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee) throws PrintException {
        DesignExcelModuleService designExcelModuleService = BeanInitUtils.getDesignExcelModuleService(printWebAdvancedDto.getModule());
        List<Long> formIds = designExcelModuleService.queryFormIds(printWebAdvancedDto, employee);
        log.info("printWebAdvancedService.queryFormIds(targetId):数据查询targetId："+printWebAdvancedDto.getTargetId());
        // An empty form id list is not rejected here; the config lookup then receives a null form
        // id.
        Long formId = CollectionUtil.isEmpty(formIds) ? null : formIds.get(0);
        FormViewAttrParam formViewAttrParam = new FormViewAttrParam();
        formViewAttrParam.setFormId(formId);
        //因为是initConfig接口使用打印上下文为布局打印，因此不需要分枝判断
        formViewAttrParam.setModule(ModuleSource.valueOf(printWebAdvancedDto.getModule()));
        log.info("formViewRelateConfigService.getConfig(formViewAttrParam, employee):数据查询异常；formViewAttrParam："+formViewAttrParam.getFormId());
        FormViewAttrDto formViewAttrDto = formViewRelateConfigService.getConfig(formViewAttrParam, employee);
        if(formViewAttrDto == null) {
            throw new PrintException("formViewAttrDto为null");
        }
        List<FormViewAttrDetailDto> configs = formViewAttrDto.getConfigs();
        if(configs == null) {
            throw new PrintException("formViewAttrDto.getConfigs()为null");
        }
        List<FormViewAttrDetailDto> newConfigs = new ArrayList<>();
        for (FormViewAttrDetailDto config : configs) {
            String type = config.getType();
            if(!PrintUtil.isEmpty(type)&&!ComponentType.SubLayout.toString().equals(type)) {
                config.setDisplay(true);
                newConfigs.add(config);
            }
        }
        formViewAttrDto.setConfigs(newConfigs);
        formViewAttrDto = designExcelModuleService.initLayoutFields(formViewAttrDto,employee);
        return formViewAttrDto;
    }

    /**
     * Rebuilds the print page layouts from the configs, style template and column count sent by
     * the designer, pulls the page CSS out of the first layout's ecode into formStyle, and saves
     * the result to the print template when one is named. Runs in a transaction that rolls back on
     * any exception. An empty form id list fails Assert.notEmpty.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public TemplateLayoutDto initLayout(PrintWebAdvancedDto dto, SimpleEmployee employee) throws PrintException {
        List<Long> formIds;
        log.info("printWebAdvancedService.queryFormIds(targetId):查询数据；targetId："+dto.getTargetId());
        formIds = getServer(dto.getModule()).queryFormIds(dto, employee);
        Assert.notEmpty("formId params error", formIds);
        FormViewAttrParam formViewAttrParam = new FormViewAttrParam();
        formViewAttrParam.setFormId(formIds.get(0));
        formViewAttrParam.setModule(ModuleSource.valueOf(dto.getModule()));
        formViewAttrParam.setConfigs(dto.getConfigs());
        formViewAttrParam.setStyleTemplateId(dto.getStyleTemplateId());
        formViewAttrParam.setStyleTemplateType(dto.getStyleTemplateType());
        formViewAttrParam.setColNum(dto.getColNum());

        //根据configs重新为网页配置布局
        List<PageLayoutEntity> pageLayoutEntities = formLayoutVersionService.buildPrintPageLayouts(formViewAttrParam,employee);
        // A null list is rejected, but an empty one passes through to the template update.
        if (pageLayoutEntities==null){
            throw new PrintException("表单pageLayoutEntities为空！");
        }
        //组装前端数据
        TemplateLayoutDto templateLayoutDto=new TemplateLayoutDto();
        if (PrintUtil.isNotEmpty(pageLayoutEntities)) {
            //更新打印样式
            PageLayoutEntity pageLayoutEntity = pageLayoutEntities.get(0);
            // Only the first page layout's source code map is read for styles. Its ecode id and
            // source map are cleared afterwards, so neither is returned or saved.
            Map<String, Object> sourceCodeMap = pageLayoutEntity.getSourceCodeMap();
            if (PrintUtil.isNotEmpty(sourceCodeMap)) {
                //样式处理
                Long selectorId = dto.getPrintTemplateId();
                String eCode = PtStringUtil.null2String(sourceCodeMap.get("ecode"));
                // An empty ecode skips style extraction, but the ecode id and source map are still
                // cleared below.
                if (!"".equals(eCode)) {
                    Long oldPageId = -1L;
                    // The ecode is still URL-encoded here, so the page-id test appears as
                    // if%20(<digits>%20==%20props.pageId) with %20 in place of spaces, and the
                    // regex matches that form.
                    String pattern = "if%20\\([0-9]+%20==%20props.pageId\\)";
                    Pattern compiledPattern = Pattern.compile(pattern);
                    Matcher matcher = compiledPattern.matcher(eCode);
                    // 取最后一个匹配处的 pageId，随后替换为打印模板ID
                    while (matcher.find()) {
                        String group = matcher.group();
                        // The start index lands on the first digit after if%20( and the end index
                        // on the %20==%20props.pageId suffix, so a match of
                        // if%20(123%20==%20props.pageId) gives oldPageId 123. Later matches
                        // overwrite earlier ones.
                        int beginIndex = group.indexOf("if%20\\(") + 7;
                        int endIndex = group.substring(beginIndex).indexOf("%20==%20props.pageId");
                        oldPageId = PrintUtil.parseLong(group.substring(beginIndex, beginIndex + endIndex));
                    }
                    // Replaces the old id in its page-id checks with the print template id. When
                    // nothing matched, nothing is replaced.
                    eCode = StringUtils.replace(eCode, "if%20(" + PtStringUtil.null2String(oldPageId) + "%20==%20props.pageId)",
                            "if%20(" + PtStringUtil.null2String(selectorId) + "%20==%20props.pageId)");
                    //ecode 为 URL 编码，按 utf-8 解码
                    eCode = UriUtils.decode(eCode, StandardCharsets.UTF_8.name());

                    // The decoded ecode is parsed as a JSON map, and the content string of its css
                    // entry becomes the form style detail; the other entries are not used here.
                    Map<String, Object> eCodeMap = (Map<String, Object>) JSONUtil.parse(eCode, Map.class);

                    Map<String, Object> cssCodeMap = (Map<String, Object>) eCodeMap.get("css");
                    String cssContent = PtStringUtil.null2String(cssCodeMap.get("content"));
                    FormStyle formStyle = templateLayoutDto.getFormStyle() == null ? new FormStyle() : templateLayoutDto.getFormStyle();
                    formStyle.setStyleDetail(cssContent);
                    templateLayoutDto.setFormStyle(formStyle);
                }
                pageLayoutEntity.setEcodeId(null);
                pageLayoutEntity.setSourceCodeMap(null);
            }
        }
        templateLayoutDto.setPageLayouts(pageLayoutEntities);
        // Saves the layout into the print template only when the request carries a print template
        // id.
        updateTemplateLayout(templateLayoutDto,dto,employee);
        return templateLayoutDto;
    }

    /**
     * Fetches the sub-form config for the first form id. The form id and module are written into
     * the request's SubFormConfigAttrParam before the call, so that param must be present on the
     * request.
     */
    @Override
    public SubFormConfigAttrDto initSubFormConfig(PrintWebAdvancedDto dto, SimpleEmployee employee) throws PrintException {
        SubFormConfigAttrParam subFormConfigAttrParam = dto.getSubFormConfigAttrParam();
        List<Long> formIds = getServer(dto.getModule()).queryFormIds(dto, employee);
        Assert.notEmpty("formId param error", formIds);
        subFormConfigAttrParam.setFormId(formIds.get(0));
        subFormConfigAttrParam.setModule(ModuleSource.valueOf(dto.getModule()));
        SubFormConfigAttrDto config = subFormConfigService.getConfig(subFormConfigAttrParam, employee);
        return config;
    }

    /**
     * Uses the same form-id resolution as initSubFormConfig, but asks the sub-form service to
     * initialize the sub-form layout. An unknown module name becomes a PrintException instead of
     * an IllegalArgumentException.
     */
    @Override
    public SubFormConfigAttrDto initSubFormLayout(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee) throws PrintException {
        DesignExcelModuleService designExcelModuleService = BeanInitUtils.getDesignExcelModuleService(printWebAdvancedDto.getModule());
        SubFormConfigAttrParam subFormConfigAttrParam = printWebAdvancedDto.getSubFormConfigAttrParam();
        //单据字段样式配置，布局，第一次进去，customCode是-1
        List<Long> formIds = designExcelModuleService.queryFormIds(printWebAdvancedDto, employee);
        if (CollectionUtil.isEmpty(formIds)) {
            throw new PrintException("formId param error");
        }

        // The request must carry a SubFormConfigAttrParam, which is filled in place before the
        // service call.
        subFormConfigAttrParam.setFormId(formIds.get(0));
        try {
            subFormConfigAttrParam.setModule(ModuleSource.valueOf(printWebAdvancedDto.getModule()));
        } catch (IllegalArgumentException e) {
            throw new PrintException("module转化WieModuleSource异常");
        }

        return subFormConfigService.initSubForm(subFormConfigAttrParam,employee);
    }

    /**
     * Loads the configs for the fields named in the request's FieldManageParam and returns them
     * under one key, fieldConfigs, as a list of the map's values. The map keys are discarded, and
     * the list follows the map's iteration order.
     */
    @Override
    public Map<String, Object> initSubFormSetting(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee) throws PrintException {
        DesignExcelModuleService designExcelModuleService = BeanInitUtils.getDesignExcelModuleService(printWebAdvancedDto.getModule());
        //单据字段样式配置，布局，第一次进去，customCode是-1
        List<Long> formIds = designExcelModuleService.queryFormIds(printWebAdvancedDto, employee);
        if (CollectionUtil.isEmpty(formIds)) {
            throw new PrintException("formId param error");
        }

        FieldManageParam fieldManageParam = printWebAdvancedDto.getFieldManageParam();
        fieldManageParam.setFormId(formIds.get(0));
        try {
            fieldManageParam.setModule(ModuleSource.valueOf(printWebAdvancedDto.getModule()));
        } catch (IllegalArgumentException e) {
            throw new PrintException("module转化WieModuleSource异常");
        }

        Map<String, Object> fieldConfigMap = formFieldManageService.listFormFieldConfigsByFieldIds(printWebAdvancedDto.getFieldManageParam(),employee);
        List<Object> fieldConfigList = new ArrayList<>();
        fieldConfigMap.forEach((key,value) -> fieldConfigList.add(value));
        HashMap<String, Object> fieldConfigs = new HashMap<>(2);
        fieldConfigs.put("fieldConfigs",fieldConfigList);
        return fieldConfigs;
    }

    /**
     *  根据打印模板ID 重置布局信息 （替换其中可编辑字段的值）
     */
    @Override
    public PrintWebAdvancedVO resetLayout(PrintWebAdvancedDto webAdvancedDto, SimpleEmployee employee) throws PrintException {
        // Returns an empty VO when no print template id is given or when the template cannot be
        // loaded; otherwise only tempLayout is filled, with the layout refreshed by
        // findResetLayoutTemplate.
        PrintWebAdvancedVO webAdvancedVo = new PrintWebAdvancedVO();
        if ( PrintUtil.isEmpty(webAdvancedDto.getPrintTemplateId()) ){
            return webAdvancedVo;
        }
        FormPrintTemplate formPrintTemplate = findResetLayoutTemplate(webAdvancedDto,employee);
        if ( PrintUtil.isNotEmpty(formPrintTemplate) ){
            webAdvancedVo.setTempLayout(formPrintTemplate.getTempLayout());
        }
        return webAdvancedVo;
    }

    /**
     * Loads the print template by id and replaces its stored tempLayout with the layout rebuilt by
     * getResetTemplateLayout against the current form. Returns null without a template id, and
     * returns the empty lookup result as it is when the template is not found. Any failure while
     * rebuilding or serializing becomes a PrintException carrying the original message.
     */
    @Override
    public FormPrintTemplate findResetLayoutTemplate(PrintWebAdvancedDto webAdvancedDto, SimpleEmployee employee) throws PrintException {
        if ( PrintUtil.isEmpty(webAdvancedDto.getPrintTemplateId()) ){
            return null;
        }
        //通过 callPrintService 获取到打印模板的布局信息或者其他信息
        FormPrintTemplate formPrintTemplate = callPrintService.getPrintTemplateById(webAdvancedDto.getPrintTemplateId(), employee);
        if ( PrintUtil.isEmpty(formPrintTemplate) ){
            return formPrintTemplate;
        }
        String tempLayout = formPrintTemplate.getTempLayout();
        try {
            JSONObject tempLayoutJsonObj = getResetTemplateLayout( webAdvancedDto, tempLayout, employee);
            tempLayout = JsonUtil.toJsonStringByJackson(tempLayoutJsonObj);
        } catch (Exception e) {
            log.error("布局json序列化异常", e);
            throw new PrintException("布局json序列化异常"+e.getMessage());
        }
        log.info("网页高级版本formPrintTemplate更新后的布局:" + tempLayout);
        formPrintTemplate.setTempLayout(tempLayout);
        return formPrintTemplate;
    }


    /**
     * Parses a stored layout string and replaces its pageLayouts array with entities refreshed by
     * resetTemplateLayout, keeping the other top-level keys as they are. Returns null when the
     * layout string is empty or the module service resolves no form ids. A layout without
     * pageLayouts, or with an empty array, is returned parsed but unchanged.
     */
    @Override
    public JSONObject getResetTemplateLayout( PrintWebAdvancedDto webAdvancedDto, String templateLayout, SimpleEmployee employee) throws Exception {
        if ( PrintUtil.isNotEmpty(templateLayout) ){
            DesignExcelModuleService designExcelModuleService= BeanInitUtils.getDesignExcelModuleService(webAdvancedDto.getModule());
            //通过参数targetId 拿到formIds的值
            List<Long> formIds = designExcelModuleService.queryFormIds(webAdvancedDto, employee);

            if ( PrintUtil.isNotEmpty(formIds) ){
                JSONObject tempLayoutJsonObj = JSONObject.parseObject(templateLayout);
                if ( PrintUtil.isNotEmpty(tempLayoutJsonObj) &&  tempLayoutJsonObj.containsKey("pageLayouts") ){
                    JSONArray pageLayouts = (JSONArray) tempLayoutJsonObj.get("pageLayouts");
                    if ( PrintUtil.isNotEmpty(pageLayouts) ){
                        tempLayoutJsonObj.put("pageLayouts", resetTemplateLayout( pageLayouts, formIds, webAdvancedDto, employee));
                    }
                }
                return tempLayoutJsonObj;
            }
        }
        return null;
    }

    /**
     * Follows the same path as getResetTemplateLayout but returns only the refreshed page layout
     * list. It returns null wherever nothing was refreshed, including a missing or empty
     * pageLayouts array.
     */
    @Override
    public List<PageLayoutEntity> listResetPageLayoutEntity(PrintWebAdvancedDto webAdvancedDto, String templateLayout, SimpleEmployee employee) throws Exception {
        if ( PrintUtil.isNotEmpty(templateLayout) ){
            List<Long> formIds = getServer(webAdvancedDto.getModule()).queryFormIds(webAdvancedDto, employee);
            if ( PrintUtil.isNotEmpty(formIds) ){
                JSONObject tempLayoutJsonObj = JSONObject.parseObject(templateLayout);
                if ( PrintUtil.isNotEmpty(tempLayoutJsonObj) &&  tempLayoutJsonObj.containsKey("pageLayouts") ){
                    JSONArray pageLayouts = (JSONArray) tempLayoutJsonObj.get("pageLayouts");
                    if ( PrintUtil.isNotEmpty(pageLayouts) ){
                        return resetTemplateLayout( pageLayouts, formIds, webAdvancedDto, employee);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Maps the request's numeric converter choice to the plugin names compared in getPrintData: 1
     * gives HeadLessBrowserOfFile, 2 gives HeadLessBrowserOfUrl and any other value gives
     * WkHtmlToPdf. The switch unboxes its argument, so the callers check that it is not empty
     * first.
     */
    private String resetConvertType(Integer convertType) {
        switch (convertType) {
            case 1:
                return "HeadLessBrowserOfFile";
            case 2:
                return "HeadLessBrowserOfUrl";
            default:
                return "WkHtmlToPdf";

        }
    }




    /**
     * 根据打印模板ID 重置布局信息 （替换其中可编辑字段的值）
     */
    private List<PageLayoutEntity> resetTemplateLayout(JSONArray pageLayouts, List<Long> formIds, PrintWebAdvancedDto webAdvancedDto, SimpleEmployee employee ) throws PrintException {
        // Only the first page layout is edited as JSON: it gets a belongModule, taken from its own
        // module or else from the form's current layout, and its print-package components are
        // marked. These edits are made on the JSONArray itself, so they carry into the entity
        // parse below.
        JSONObject tempPageLayout = pageLayouts.getJSONObject(0);
        if ( tempPageLayout.containsKey("module") && PrintUtil.isNotEmpty(tempPageLayout.getString("module")) ){
            tempPageLayout.put("belongModule", tempPageLayout.getString("module") );
        }else {//如果模板布局没有所属模块 通过原布局获取
            //现有布局信息 为了兼容以前数据
            FormLayoutVersion formLayout = getServer(webAdvancedDto.getModule()).findFormLayout(webAdvancedDto,employee);
            if ( PrintUtil.isNotEmpty(formLayout) && PrintUtil.isNotEmpty(formLayout.getPageLayouts()) ){
                // Falls back to the first page layout of the form's current layout; when that is
                // missing too, belongModule is left unset.
                tempPageLayout.put("belongModule", formLayout.getPageLayouts().get(0).getBelongModule() );
            }
        }
        //重置打印组件的包名与类型
        if ( tempPageLayout.containsKey("comps") && PrintUtil.isNotEmpty(tempPageLayout.getJSONArray("comps")) ){
            JSONArray comps = tempPageLayout.getJSONArray("comps");
            for (Object comp : comps) {
                JSONObject compJsonObj = (JSONObject)comp;
                String apackage = compJsonObj.getString("package");
                // Only components from the @weapp/print package, compared without regard to case,
                // get compPackage, and among them a CommentWidget is retyped as PrintComment.
                if("@weapp/print".equalsIgnoreCase(apackage)){
                    //打印组件需要重置 打印组件类型
                    compJsonObj.put("compPackage", apackage);
                    String type = compJsonObj.getString("type");
                    if("CommentWidget".equals(type)){//意见组件 需要重置
                        compJsonObj.put("type", PrintFieldWidgetType.PrintComment);
                    }
                }
            }
        }
        // Serializing and reparsing turns the edited JSON into typed PageLayoutEntity objects.
        List<PageLayoutEntity> pageLayoutEntities = JSONObject.parseArray(JSONArray.toJSONString(pageLayouts), PageLayoutEntity.class);
        if ( PrintUtil.isNotEmpty(pageLayoutEntities) && PrintUtil.isNotEmpty(formIds) ) {
            PageLayoutEntity pageLayoutEntity = pageLayoutEntities.get(0);
            // Component properties are filled only for the first page layout's comps.
            layoutComponentService.fillProperty(pageLayoutEntity.getComps());
            // Each form id's reset receives the list returned by the previous one, so with form
            // ids [a, b] the layouts are reset against a and then against b. The ecode id and
            // source map are cleared on the first layout after each pass, and the template id and
            // flags are the same for every pass.
            for (Long formId : formIds) {
                pageLayoutEntities = formLayoutVersionService.resetPageLayoutsCache(pageLayoutEntities,formId
                        ,webAdvancedDto.getPrintTemplateId(), false, true, employee);
                if ( PrintUtil.isNotEmpty(pageLayoutEntities) ){
                    PageLayoutEntity layoutEntity = pageLayoutEntities.get(0);
                    layoutEntity.setEcodeId(null);
                    layoutEntity.setSourceCodeMap(null);
                }
            }
        }
        return pageLayoutEntities;
    }

    /**
     * Produces the printable file for one record. When the template converts to PDF, the module
     * service's beforeConvertPdf may supply a ready file id; otherwise the record data, comments
     * and relevances are exported through the template, wrapped into HTML, uploaded and sent to
     * the PDF converter. When attachment splicing is on and attachment configs exist, the PDF and
     * the attachment files are merged. Timings and intermediate values are collected in resultMap
     * and returned with the file ids.
     */
    @Override
    public PrtDataDto getPrintData(PrtDataParam param, FormPrintTemplate template, SimpleEmployee employee) throws PrintException {
        try {
            Map<String, Object> resultMap = new HashMap<>();
            PrintWebAdvancedVO printData = null;
            Long pdfFileId = null;
            // A null convertPdf flag counts as false.
            boolean convertPdf=PrintUtil.isNotEmpty(template.getConvertPdf()) && template.getConvertPdf();
            //生成有效的html
            long startTime = System.currentTimeMillis();
            if(convertPdf){
                // The module's beforeConvertPdf result can carry a ready file id and extra export
                // params, and it is also recorded in resultMap.
                PrtDataDto dataDto = getServer(param.getModule()).beforeConvertPdf(param, employee);
                resultMap.put("beforeConvertPdf 耗时", System.currentTimeMillis() - startTime);
                resultMap.put("beforeConvertPdf dataDto", dataDto);

                // A non-empty fileId from beforeConvertPdf skips generation; a fileId of -1 also
                // skips it but leaves pdfFileId null. Generation runs only when dataDto or its
                // fileId is empty.
                if ( PrintUtil.isNotEmpty(dataDto) && PrintUtil.isNotEmpty(dataDto.getFileId())){
                    if (  -1 != dataDto.getFileId() ){
                        pdfFileId = dataDto.getFileId();
                    }
                }else {
                    // The plugin type from the print settings picks the conversion path. A
                    // convertToPdfType on the request overrides it further down, and so here too.
                    String htmlToPdfPluginType = callPrintService.findHtmlToPdfPluginType(new PrintSettingsDto(), employee);
                    // For example, convertToPdfType 2 maps to HeadLessBrowserOfUrl and requires
                    // dataUrl even when the settings name another plugin; with no convertToPdfType
                    // the settings value decides.
                    if ("HeadLessBrowserOfUrl".equalsIgnoreCase(PrintUtil.isNotEmpty(param.getConvertToPdfType()) ? resetConvertType(param.getConvertToPdfType()) : htmlToPdfPluginType)){
                        if(StringUtils.isEmpty(param.getDataUrl())){
                            throw new PrintException("dataUrl params is null");
                        }
                    }

                    // The record data fetched here is kept in printData, so the attachment step
                    // below reuses it instead of fetching it again.
                    printData = getServer(param.getModule()).findPrintData(new PrintWebAdvancedDto(param.getTargetId(), param.getDataId(), param.getCustomParam()), employee);
                    resultMap.put("获取 findPrintData 耗时", System.currentTimeMillis() - startTime);

                    startTime = System.currentTimeMillis();
                    //获取导出所需的原材料
                    PrintExportDto printExportDto = new PrintExportDto();
                    printExportDto.setTemplateId(param.getTemplateId());
                    printExportDto.setDataId(param.getDataId());
                    printExportDto.setFormDataDetailList(printData.getDataDetails());
                    printExportDto.setServer(new ExportServer(baseDomain));
                    // extParam merges, in this order, the extra params from beforeConvertPdf, the
                    // grouped relevances and then printComment; on a duplicate key the later put
                    // wins.
                    Map<String, Object> extParam = new HashMap<>();
                    if (PrintUtil.isNotEmpty(dataDto) && PrintUtil.isNotEmpty(dataDto.getExtParam())) {
                        extParam.putAll(dataDto.getExtParam());
                    }
                    extParam.putAll(PrintsHelper.relevanceConversion(printData.getSimpleRelevanceList()));
                    PrintCommentDto printCommentDto = new PrintCommentDto();
                    printCommentDto.setDataId(param.getDataId());
                    printCommentDto.setModule(param.getModule());
                    // Comments are loaded through this class's own findPrintCommentData, so they
                    // arrive as CommentVo rows with images first.
                    Page<CommentVo> pageComment = findPrintCommentData(printCommentDto, employee);
                    if (PrintUtil.isNotEmpty(pageComment)) {
                        extParam.put("printComment", pageComment.getResult());
                    }
                    printExportDto.setExtParam(extParam);
                    PrintExportVo printExportVo = printExportService.exportPrintTemplate(printExportDto, template, employee);
                    // When the export returns nothing, no HTML or PDF is made and pdfFileId stays
                    // null.
                    if (PrintUtil.isNotEmpty(printExportVo)) {
                        String html = generateHtml(printExportVo);
                        resultMap.put("create html time ", System.currentTimeMillis() - startTime);
                        startTime = System.currentTimeMillis();
                        // The file name is the template's document name plus .html, and the
                        // current milliseconds are passed as the second argument.
                        RemoteUploadParam remoteUploadParam = new RemoteUploadParam(template.getDocumentName() + ".html", System.currentTimeMillis() + "", EntityType.print.toString());
                        FileObj fileObj = printFileService.uploadLocalFile(html.getBytes(StandardCharsets.UTF_8), " content=\"text/html; charset=UTF-8\"", remoteUploadParam, employee);
                        // A failed upload aborts with the generic error message.
                        if (fileObj == null) {
                            throw new PrintException(PrintException.findErrorMsg(-1));
                        }
                        Long htmlFileObjId = fileObj.getId();
                        log.info("HTML文件上传成功，fieldId" + htmlFileObjId);
                        resultMap.put("html update time ", System.currentTimeMillis() - startTime);
                        resultMap.put("create html file ID", PrintUtil.parseString(htmlFileObjId));


                        startTime = System.currentTimeMillis();
                        HtmlConvertPdfParam htmlConvertPdfParam = new HtmlConvertPdfParam();
                        htmlConvertPdfParam.setModule(EntityType.print.toString());
                        htmlConvertPdfParam.setCreateDoc(false);
                        htmlConvertPdfParam.setPdfFileName(template.getDocumentName());
                        Integer convertToPdfType = param.getConvertToPdfType();
                        // The request's converter choice overrides the settings plugin type for
                        // the branches below, matching the dataUrl check above.
                        if(PrintUtil.isNotEmpty(convertToPdfType)){
                            htmlToPdfPluginType= resetConvertType(param.getConvertToPdfType());
                        }


                        // WkHtmlToPdf converts from a zip: the batch handler packs the uploaded
                        // HTML with itself as the main file, and the zip id and a page config are
                        // sent. HeadLessBrowserOfFile sends the HTML file id directly, and
                        // HeadLessBrowserOfUrl sends the back-end base URL joined with dataUrl. An
                        // unrecognised type sets none of these.
                        if ("WkHtmlToPdf".equalsIgnoreCase(htmlToPdfPluginType)) {
                            DocPackDownloadMessage docPackDownloadMessage = new DocPackDownloadMessage();
                            HashSet<Long> fileList = new HashSet<>();
                            fileList.add(htmlFileObjId);
                            docPackDownloadMessage.setFileIds(fileList);
                            docPackDownloadMessage.setModule(EntityType.print.toString());
                            docPackDownloadMessage.setReplaceFilename(true);
                            //是否标识docFileId
                            docPackDownloadMessage.setCreatedoc(false);
                            //主文档ID
                            docPackDownloadMessage.setMainHtmlFileId(htmlFileObjId);
                            docPackDownloadMessage.setEteamsId(TenantRpcContext.getEteamsId());
                            docPackDownloadMessage.setSimpleEmployee(employee);
                            docPackDownloadMessage.setFilterException(true);
                            DocFileMessage docFileMessage = batchDocHandlerService.zipCommonFileHandler(docPackDownloadMessage);
                            //fileId为压缩文件
                            resultMap.put(" create  zip time", System.currentTimeMillis() - startTime);
                            startTime = System.currentTimeMillis();
                            htmlConvertPdfParam.setHtmlZipId(docFileMessage.getZipfileId());
                            htmlConvertPdfParam.setWkConfig(convertPdfService.findConvertPageConfig(param, employee));
                        } else if ("HeadLessBrowserOfFile".equalsIgnoreCase(htmlToPdfPluginType)) {
                            htmlConvertPdfParam.setHtmlFileId(htmlFileObjId);

                        } else if ("HeadLessBrowserOfUrl".equalsIgnoreCase(htmlToPdfPluginType)) {

                            String allBackUrl = multiPathService.getAllBackUrl();
                            htmlConvertPdfParam.setRedirectUri(allBackUrl + param.getDataUrl());

                        }
                        resultMap.put("callConvertToPdfService.convertHtmlToPdf param ", JsonUtil.toString(htmlConvertPdfParam));

                        ConvertPdfResult convertPdfResult = callConvertToPdfService.convertHtmlToPdf(htmlConvertPdfParam, employee);
                        resultMap.put("callConvertToPdfService.convertHtmlToPdf resource ", JsonUtil.toString(convertPdfResult));
                        // An empty or unsuccessful conversion result leaves pdfFileId null without
                        // raising an error.
                        if (PrintUtil.isNotEmpty(convertPdfResult)) {
                            if (convertPdfResult.isSuccess()) {
                                pdfFileId = convertPdfResult.getPdfFileId();
                            }
                        }
                        resultMap.put(" create pdf time ", System.currentTimeMillis() - startTime);
                    }
                }
            }
            resultMap.put("template create pdf file id", PrintUtil.parseString(pdfFileId));
            //附件拼接开关
            if (template.getAttachmentStatus()) {

                startTime = System.currentTimeMillis();
                // Fetches the record data only when the PDF path did not already do so, for
                // example when beforeConvertPdf supplied the file id.
                if (printData == null) {
                    //获取打印基础数据
                    printData = getServer(param.getModule()).findPrintData(new PrintWebAdvancedDto(param.getTargetId(), param.getDataId(), param.getCustomParam()), employee);
                    resultMap.put("findPrintData time  ", System.currentTimeMillis() - startTime);
                    startTime = System.currentTimeMillis();
                }
                //获取附件内容
                List<AttachmentConfig> attachmentConfigList = template.getAttachmentConfigList();
                // With splicing on but no attachment configs, the method falls through and returns
                // the plain PDF id.
                if (PrintUtil.isNotEmpty(attachmentConfigList)) {
                    // 1、获取pdf转换的 文件ID
                    List<Long> fileIdList = new ArrayList<>();

                    // The generated PDF, when there is one, comes first, followed by the
                    // attachment file ids in the order listFileId returns them.
                    if (pdfFileId != null) {
                        fileIdList.add(pdfFileId);
                    }

                    // 追加附件内容
                    fileIdList.addAll(attachmentConfigService.listFileId(param.getAttachmentDeduplication(), attachmentConfigList, printData.getDataDetails(), employee));
                    //创建拼接实体
                    FileConvertDto fileConvertDto = new FileConvertDto();
                    fileConvertDto.setFileName(template.getDocumentName());
                    fileConvertDto.setFileIdList(fileIdList);
                    // The merge type follows the template: pdf when it converts to PDF, otherwise
                    // image, in which case the result's image id list is returned as well.
                    fileConvertDto.setType(convertPdf ? "pdf" : "image");
                    fileConvertDto.setModule(EntityType.print.toString());
                    // A null checkFileSize counts as false.
                    fileConvertDto.setCheckFileSize(PrintUtil.isNotEmpty(param.getCheckFileSize()) && param.getCheckFileSize());
                    // 2、附件内容 内容需要进行转换
                    FileConvertVo fileConvertVo = callPrintService.convertFilesByType(fileConvertDto, employee);
                    // A non-empty weaResult is treated as the size-limit failure and raised as
                    // FileOverSize.
                    if (PrintUtil.isNotEmpty(fileConvertVo.getWeaResult())) {
                        throw new PrintException(PrtResultCodeEnum.FileOverSize);
                    }
                    resultMap.put(" Attachment splicing time  ", System.currentTimeMillis() - startTime);
                    // 3、返回结果
                    return new PrtDataDto(fileConvertVo.getFileId(), fileConvertVo.getImageFileIdList(), resultMap);
                }

            }
            // Reached when splicing is off or there are no attachment configs; the image list is
            // null here.
            return new PrtDataDto(pdfFileId, null, resultMap);

        }catch (PrintException e) {
            // FileOverSize is rethrown with its own code so callers can tell it apart. Every other
            // PrintException, such as the missing dataUrl error, is replaced by the generic error
            // message.
            if(PrintUtil.isNotEmpty(e.getCode()) && e.getCode() == PrtResultCodeEnum.FileOverSize.getCode()) {
                throw new PrintException(PrtResultCodeEnum.FileOverSize);
            }
            throw new PrintException(PrintException.findErrorMsg(-1));
        }  catch (Exception e) {
            // Unexpected exceptions are logged with their stack trace and surface as the same
            // generic error.
            log.error( "designExcelServiceImpl getPrintData error" ,e );
            throw new PrintException(PrintException.findErrorMsg(-1));
        }
    }

    /**
     * Shorthand for the module-specific service lookup used throughout this class; the lookup
     * itself may throw PrintException.
     */
    private DesignExcelModuleService getServer(String module) throws  PrintException{
        return  BeanInitUtils.getDesignExcelModuleService(module);
    }




    /**
     * 将PrintExportVo生成html
     */
    private static String generateHtml(PrintExportVo printExportVo) {
        // Wraps the export's parts into a UTF-8 XHTML page: the css goes in a style block, the js
        // in a script block in the head, and the html forms the body. The parts are inserted as
        // they are, without escaping.
        return "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
                "<style>\n" +
                printExportVo.getCss() + "\n" +
                "</style><script type=\"text/javascript\">\n" +
                printExportVo.getJs() + "\n" +
                "</script>\n" +
                "</head>\n" +
                "<body>\n" +
                printExportVo.getHtml() + "\n" +
                "</body>\n" +
                "</html>";
    }




    /**
     * 添加表单中是否下沉的属性
     */
    private static void addIsMoreDropProperty(JSONObject jsonObject) {
        // Rebuilds the comps array of one group, keeping only components whose configPC is a
        // non-empty JSON array in which every entry has a type other than SubLayout. Kept
        // components get readOnly on each entry's config and isMoreDrop set to true, and configPC
        // is rewritten from the edited array because it is stored as a string. For configPC
        // [{type:Input},{type:SubLayout}] the component is dropped; for [{type:Input}] it is kept
        // with readOnly true.
        JSONArray comps = (JSONArray) jsonObject.get("comps");
        if(PrintUtil.isEmpty(comps)){
            return;
        }
        List<Object> newComps = new ArrayList<>();
        for (Object comp : comps) {
            JSONObject tempComp = (JSONObject)comp;
            String configPc = tempComp.getString("configPC");
            if(PrintUtil.isEmpty(configPc)) {continue;}
            JSONArray configPcJsonArray = JSONObject.parseArray(configPc);
            if (PrintUtil.isEmpty(configPcJsonArray)) { continue; }
            boolean isFilter = false;
            for (Object configPcObj : configPcJsonArray) {
                JSONObject tempConfigPcJo = (JSONObject)configPcObj;
                String type = tempConfigPcJo.getString("type");
                if(!PrintUtil.isEmpty(type)&&!ComponentType.SubLayout.toString().equals(type)) {
                    //如果type不为空的情况下筛掉布局属性
                    //json中布局属性是作为一层父类存在，而json3中为一个字段，type字段
                    JSONObject config = tempConfigPcJo.getJSONObject("config");
                    config.put("readOnly",true);
                    continue;
                }
                // An entry with an empty or SubLayout type marks the whole component for removal,
                // though later entries are still visited.
                isFilter = true;
            }
            if(isFilter) {continue;}
            tempComp.put("isMoreDrop", true);
            tempComp.put("configPC", configPcJsonArray.toJSONString());
            newComps.add(tempComp);
        }
        jsonObject.put("comps", newComps);
    }


    /**
     * Saves a layout into the print template named by the request: the whole TemplateLayoutDto is
     * serialized with Jackson as tempLayout and sent with the template id, module, target id and
     * the designExcel template type. Without a print template id it does nothing. A serialization
     * failure is logged and raised as PrintException with its message.
     */
    @Deprecated
    private void updateTemplateLayout(TemplateLayoutDto templateLayoutDto, PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee) throws PrintException {

        //更新打印模板布局
        if(PrintUtil.isNotEmpty(printWebAdvancedDto.getPrintTemplateId())) {
            FormPrintTemplate formPrintTemplate = new FormPrintTemplate();
            formPrintTemplate.setId(printWebAdvancedDto.getPrintTemplateId());
            formPrintTemplate.setModule(ModuleSource.valueOf(printWebAdvancedDto.getModule()));
            String templateLayoutJsonString;

            try {
                templateLayoutJsonString = JsonUtil.toJsonStringByJackson(templateLayoutDto);
            } catch (Exception e) {
                log.error("Json序列化异常",e);
                throw new PrintException(e.getMessage());
            }
            formPrintTemplate.setTempLayout(templateLayoutJsonString);
            formPrintTemplate.setTargetId(printWebAdvancedDto.getTargetId());
            formPrintTemplate.setType(TemplateTypeEnum.designExcel.toString());
            callPrintService.updateTemplateLayout(formPrintTemplate,employee);
        }
    }

    /**
     * Builds print page layouts from the request's configs, style template and column count as
     * initLayout does, but returns them as they are without extracting styles or saving to the
     * template. A missing form id is passed on as null.
     */
    @Deprecated
    @Override
    public List<PageLayoutEntity> listLayout(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee) throws PrintException {

        log.info("printWebAdvancedService.queryFormIds(targetId):查询数据；targetId："+printWebAdvancedDto.getTargetId());
        DesignExcelModuleService designExcelModuleService= BeanInitUtils.getDesignExcelModuleService(printWebAdvancedDto.getModule());
        List<Long> formIds = designExcelModuleService.queryFormIds(printWebAdvancedDto, employee);
        Long formId = CollectionUtil.isEmpty(formIds) ? null : formIds.get(0);
        FormViewAttrParam formViewAttrParam = new FormViewAttrParam();
        formViewAttrParam.setFormId(formId);
        formViewAttrParam.setModule(ModuleSource.valueOf(printWebAdvancedDto.getModule()));
        formViewAttrParam.setConfigs(printWebAdvancedDto.getConfigs());
        formViewAttrParam.setStyleTemplateId(printWebAdvancedDto.getStyleTemplateId());
        formViewAttrParam.setStyleTemplateType(printWebAdvancedDto.getStyleTemplateType());
        formViewAttrParam.setColNum(printWebAdvancedDto.getColNum());
        //根据configs重新为网页配置布局
        List<PageLayoutEntity> pageLayoutEntities = formLayoutVersionService.buildPrintPageLayouts(formViewAttrParam,employee);
        if (pageLayoutEntities==null){
            throw new PrintException("表单pageLayoutEntities为空！");
        }
        return pageLayoutEntities;
    }

    /**
     * Returns the form's layout version list with readOnly set on every component's config map.
     * Unlike findDefaultLayout, it neither removes SubLayout components nor clears ecode data.
     * Returns null for an empty or null list.
     */
    @Deprecated
    @Override
    public List<PageLayoutEntity> listDefaultLayout(PrintWebAdvancedDto dto, SimpleEmployee employee) throws PrintException {

        List<PageLayoutEntity> formLayoutVersion = getServer(dto.getModule()).findFormLayoutVersion(dto,employee);
        if(CollectionUtil.isEmpty(formLayoutVersion)){
            return null;
        }
        //配置只可读
        for (PageLayoutEntity layoutEntity :formLayoutVersion) {
            List<LayoutComponentEntity> comps=layoutEntity.getComps();
            for (LayoutComponentEntity comp : comps) {
                Map<String,Object> configMap=comp.getConfigMap();
                configMap.put("readOnly",true);
            }
        }
        return formLayoutVersion;
    }

}
