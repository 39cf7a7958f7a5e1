/*
 * Builds the PDF converter settings for one printed record from its template's page configuration.
 * findConvertPageConfig fetches that configuration remotely, copies paper size, orientation and
 * margins, then runs the header and footer HTML through parseHeaderFooterHtml. That routine fills
 * marked elements with the record's aggregated values, puts page-number tokens in place, and for
 * QR-code fields empties the element and records a code entry on the same ConvertPdfWkConfig
 * through parseQrCodeData. The header is built before the footer, so a footer QR entry with the
 * same selector replaces the header's.
 */
package com.zalmevel.print.mvc.service.convert;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.convert.topdf.api.dto.htmltopdf.ConvertPdfWkConfig;
import com.zalmevel.convert.topdf.api.dto.htmltopdf.HeaderFooterConfig;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.batch.BatchPrintContentField;
import com.zalmevel.print.bean.domain.field.PrintFieldInfo;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlBatchDto;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlDataDto;
import com.zalmevel.print.bean.vo.aggregation.AggregationHtmlDataVo;
import com.zalmevel.print.bean.vo.template.config.PrtHeaderFooterConfigVo;
import com.zalmevel.print.bean.vo.template.config.PrtPageConfigVo;
import com.zalmevel.print.bean.vo.template.config.PrtPaperConfigVo;
import com.zalmevel.print.mvc.dto.data.PrtDataParam;
import com.zalmevel.print.mvc.service.aggregation.html.AggregationHtmlService;
import com.zalmevel.print.mvc.service.remote.PrtMvcCallPrintServiceImpl;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.exception.PrintException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PrtTemplateConvertPdfServiceImpl implements PrtTemplateConvertPdfService {

    private static final Logger log = LoggerFactory.getLogger(PrtTemplateConvertPdfServiceImpl.class);

    @Resource
    private PrtMvcCallPrintServiceImpl callPrintService;

    @Resource
    private  AggregationHtmlService aggregationHtmlService;

    @Override
    public ConvertPdfWkConfig findConvertPageConfig(PrtDataParam param, SimpleEmployee employee) throws PrintException {
        // Every early exit returns this object unchanged. A request without a data ID, template ID
        // or module, or a template without a page config, therefore gets an empty config, not
        // null.
        ConvertPdfWkConfig wkConfig = new ConvertPdfWkConfig();
        if(param ==null || PrintUtil.isEmpty(param.getDataId()) ||PrintUtil.isEmpty(param.getTemplateId())
                ||PrintUtil.isEmpty(param.getModule())
        ){
            //传递校验为空先直接返回
            return wkConfig;
        }
        PrtPageConfigVo pageConfigVo = callPrintService.queryByTemplateId(param.getTemplateId(),employee);
        if(PrintUtil.isEmpty(pageConfigVo)){
            return wkConfig;
        }
        PrtPaperConfigVo paperConfig = pageConfigVo.getPaperConfig();
        // Paper settings apply only when that section is switched on. A page size of "custom", in
        // any letter case, sends explicit width and height and leaves the named size unset; any
        // other value, such as A4, is passed on as the size name.
        if(PrintUtil.isNotEmpty(paperConfig) && paperConfig.getOpenStatus()){
            if("custom".equalsIgnoreCase(paperConfig.getPageSize())){
                wkConfig.setPageHeight(paperConfig.getPageHeight());
                wkConfig.setPageWidth(paperConfig.getPageWidth());
            }else {
                wkConfig.setPageSize(paperConfig.getPageSize());
            }
            // Only "landscape", ignoring case, sets landscape; portrait, null or any other value
            // gives false.
            wkConfig.setLandscape("landscape".equalsIgnoreCase(paperConfig.getOrientation())?true:false);
            wkConfig.setMarginBottomValue(paperConfig.getMarginBottom());
            wkConfig.setMarginTopValue(paperConfig.getMarginTop());
            wkConfig.setMarginLeftValue(paperConfig.getMarginLeft());
            wkConfig.setMarginRightValue(paperConfig.getMarginRight());
        }
        PrtHeaderFooterConfigVo headerConfig = pageConfigVo.getHeaderConfig();
        // Header and footer both pass the same wkConfig, so QR entries from either end up in one
        // map.
        if(PrintUtil.isNotEmpty(headerConfig) && headerConfig.getOpenStatus()){
            wkConfig.setHeaderHtml(parseHeaderFooterHtml(headerConfig,param.getDataId(),param.getModule(), wkConfig, employee));
        }
        PrtHeaderFooterConfigVo footerConfig = pageConfigVo.getFooterConfig();
        if(PrintUtil.isNotEmpty(footerConfig)&& footerConfig.getOpenStatus()){
            wkConfig.setFooterHtml(parseHeaderFooterHtml(footerConfig,param.getDataId(),param.getModule(), wkConfig, employee));
        }
        return wkConfig;
    }

    /**
     * Without field configs the wrapped HTML is returned unparsed. Otherwise the record's values
     * are fetched once from the aggregation service, and every marked element of each field is
     * rewritten in a jsoup document.
     */
    private String parseHeaderFooterHtml(PrtHeaderFooterConfigVo prtHeaderFooterConfig, Long dataId, String module, ConvertPdfWkConfig wkConfig, SimpleEmployee employee) throws PrintException {
        List<PrintBaseEntity> fieldConfigMap = prtHeaderFooterConfig.getFieldConfigs();
        String footerHeaderHtml = prtHeaderFooterConfig.getHtmlContent();
        // Only non-empty content is wrapped; the fragment becomes the body of a full XHTML page.
        if(PrintUtil.isNotEmpty(footerHeaderHtml)){
            footerHeaderHtml = generateHtml(footerHeaderHtml);
        }
        if(PrintUtil.isEmpty(fieldConfigMap)){
            return footerHeaderHtml;
        }
        List<PrintFieldInfo> fieldConfigs = PrtHeaderFooterConfigVo.convertToFieldList(fieldConfigMap);
        AggregationHtmlDataDto aggregationHtmlDataDto = new AggregationHtmlDataDto();
        AggregationHtmlBatchDto aggregationHtmlBatchDto = new AggregationHtmlBatchDto();
        // A one-element batch holding only dataId limits the aggregation to this record, within
        // the given module.
        aggregationHtmlBatchDto.setFieldList(Collections.singletonList(new BatchPrintContentField(dataId)));
        aggregationHtmlDataDto.setBatchPrintData(aggregationHtmlBatchDto);
        aggregationHtmlDataDto.setModule(module);
        AggregationHtmlDataVo aggregationHtmlDataVo = aggregationHtmlService.parseLayoutFieldData(fieldConfigs, aggregationHtmlDataDto, employee);
        PrintBaseEntity dataInfo = aggregationHtmlDataVo.getDataInfo();
        // Aggregated data is keyed by the dataId as a string, e.g. 42 becomes "42". A record
        // without an entry fills its fields with nothing.
        PrintBaseEntity data = (PrintBaseEntity) Optional.ofNullable(dataInfo.get(PrintUtil.parseString(dataId))).orElse(new PrintBaseEntity());
        Document doc = Jsoup.parse(footerHeaderHtml);
        for (PrintFieldInfo printFieldInfo : fieldConfigs) {
            String configId = printFieldInfo.getConfigId();
            String fieldId = printFieldInfo.getFieldId();
            String type = printFieldInfo.getType();
            // 通过 configId 查找所有带有该 configId 类样式的元素
            Elements elements = doc.select("[class=configId_" + configId + "]");
            if (PrintUtil.isEmpty(elements)) {
                continue;
            }
            String replaceStr;
            // Field ID is checked before type. The page-number and total-page fields get fixed
            // marker tokens instead of data. Code fields read their value by configId and other
            // fields by fieldId, and a missing value becomes empty text.
            if ("pageNumber".equals(fieldId)) {
                replaceStr = "weaver_convert_topdf:page";
            } else if("totalPageNumber".equals(fieldId)){
                replaceStr ="weaver_convert_topdf:topage";
            } else if ("code".equalsIgnoreCase(type)) {
                replaceStr = PrintUtil.parseString(Optional.ofNullable(data.get(configId)).orElse(""));
            } else {
                replaceStr = PrintUtil.parseString(Optional.ofNullable(data.get(fieldId)).orElse(""));
            }
            elements.forEach(element -> {
                String finalReplaceStr = replaceStr;
                element.removeAttr("style");
                // 二维码
                if ("code".equalsIgnoreCase(type) && PrintUtil.isNotEmpty(printFieldInfo.getConfig())) {
                    parseQrCodeData(printFieldInfo.getConfig(),finalReplaceStr,configId, wkConfig);
                    //替换原值
                    finalReplaceStr ="";
                }
                // 替换元素内容
                element.text(finalReplaceStr);
            });
        }
        return doc.html();
    }
    //  parse二维码
    private void parseQrCodeData(String qrCodeConfig, String value, String configId, ConvertPdfWkConfig wkConfig) {
        JSONObject codeConfig = JSONObject.parseObject(qrCodeConfig);
        if(PrintUtil.isNotEmpty(value)){
            Map<String, HeaderFooterConfig> headerFooterConfigMap = wkConfig.getHeaderFooterConfigMap();
            if(headerFooterConfigMap==null){
                headerFooterConfigMap = new HashMap<>();
                wkConfig.setHeaderFooterConfigMap(headerFooterConfigMap);
            }
            HeaderFooterConfig headerFooterConfig = new HeaderFooterConfig();
            headerFooterConfig.setQrCodeSize(codeConfig.getInteger("size"));
            headerFooterConfig.setType("QR_Code");
            headerFooterConfig.setContent(value);
            headerFooterConfigMap.put("[class=configId_"+configId+"]",headerFooterConfig);
        }
    }

    /**
     * The UTF-8 content-type meta travels with the page, so the header or footer keeps its
     * encoding through parsing and conversion.
     */
    private static String generateHtml(String htmlContent) {
        // 生成带有标准 DOCTYPE 和 <head> 的 HTML 页面
        return "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">" +
                "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /></head><body>" +
                htmlContent +
                "</body></html>";
    }


}
