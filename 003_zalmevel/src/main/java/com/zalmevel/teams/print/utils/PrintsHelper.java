/*
 * Static helpers used while filling print templates: cleaning file and sheet names, sizing image
 * placeholders, formatting numbers, money and dates, summing sub-table fields, loading approval
 * comments and print counts, and turning links into QR code images. The only shared state is two
 * static lookup tables, filled once when the class loads and read by findImageType and
 * relevanceConversion. Methods that need services fetch Spring beans from WeaverSpringContext at
 * call time, so they only work inside a running application context. Most methods catch
 * exceptions, log them, and return an empty string, an empty list or null.
 */
package com.zalmevel.teams.print.utils;

import com.zalmevel.common.form.component.base.ComponentConfig;
import com.zalmevel.common.form.component.base.ComponentType;
import com.zalmevel.common.form.data.detail.FieldDescribeType;
import com.zalmevel.common.form.excel.validator.Validator;
import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.common.i18n.label.SystemEnv;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.common.file.FileUtil;
import com.zalmevel.common.print.util.common.json.JsonUtil;
import com.zalmevel.common.util.http.WeaHttpRequest;
import com.zalmevel.common.util.http.WeaHttpUtil;
import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.framework.context.WeaverSpringContext;
import com.zalmevel.print.bean.domain.comment.PrtCommentData;
import com.zalmevel.print.bean.domain.fill.PrtFillFieldDataOption;
import com.zalmevel.print.bean.dto.log.PrtLogParam;
import com.zalmevel.print.bean.param.comment.PrtCommentConfig;
import com.zalmevel.print.bean.param.comment.PrtCommentParam;
import com.zalmevel.print.bean.result.comment.PrtCommentResult;
import com.zalmevel.print.bean.vo.log.PrtLogResult;
import com.zalmevel.print.core.api.comment.PrtCommentApiService;
import com.zalmevel.print.core.remote.call.PrtCoreCallDataSourceService;
import com.zalmevel.print.core.service.remote.call.PrtCoreCallPrintService;
import com.zalmevel.print.core.util.BeanInitUtil;
import com.zalmevel.print.core.util.fill.NumberUtil;
import com.zalmevel.teams.domain.relevance.SimpleRelevance;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.FieldConversionConfig;
import com.zalmevel.teams.print.domain.log.PrintConversionType;
import com.zalmevel.teams.print.domain.zxing.CodeUtils;
import com.zalmevel.teams.print.domain.zxing.EncodeCode;
import com.zalmevel.teams.print.domain.zxing.ImageType;
import com.zalmevel.teams.print.excel.Encodes;
import com.zalmevel.teams.print.service.PrintDataService;
import com.zalmevel.teams.print.service.file.PrintFileService;
import com.zalmevel.teams.print.util.NumberToCN;
import com.zalmevel.teams.print.util.NumberToDecimal;
import com.zalmevel.teams.print.util.date.DateUtils;
import com.zalmevel.teams.print.util.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state; every member is static, so the class is used without creating an
 * instance.
 */
public class PrintsHelper implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(PrintsHelper.class);
    private static final long serialVersionUID = 3910882754994606174L;

    /**
     * Maps a relevance target module name to the key under which relevanceConversion groups that
     * relevance. It has seventeen entries, so the initial capacity of 4 only sets the starting
     * size, and it is never changed after the static block.
     */
    private static final Map<String, String> RELEVANCE_NAME_MAP = new HashMap<>(4);
    /**
     * Public and mutable, so other code can add to it. Matching in findImageType is exact and
     * case-sensitive, so only these lowercase extensions are recognised and "PNG" is not.
     */
    public static List<String> imageTypeList;

    static {
        // Runs once at class load, before any method can read the two tables.
        RELEVANCE_NAME_MAP.put("task", "linkTask");
        RELEVANCE_NAME_MAP.put("document", "linkDocument");
        RELEVANCE_NAME_MAP.put("customer", "linkCustomer");
        RELEVANCE_NAME_MAP.put("clue", "linkLead");
        RELEVANCE_NAME_MAP.put("saleChance", "linkOpportunity");
        RELEVANCE_NAME_MAP.put("contract", "linkContract");
        RELEVANCE_NAME_MAP.put("production", "linkProduct");
        RELEVANCE_NAME_MAP.put("competitor", "linkCompetitor");
        RELEVANCE_NAME_MAP.put("contact", "linkContact");
        RELEVANCE_NAME_MAP.put("marketactivity", "linkCampaign");
        RELEVANCE_NAME_MAP.put("workflow", "linkApproval");
        RELEVANCE_NAME_MAP.put("calendar", "linkEvent");
        RELEVANCE_NAME_MAP.put("formdatareport", "linkData");
        RELEVANCE_NAME_MAP.put("biaoge", "linkForm");
        RELEVANCE_NAME_MAP.put("kpiFlow", "linkPerformance");
        RELEVANCE_NAME_MAP.put("workreport", "linkReport");
        RELEVANCE_NAME_MAP.put("mainline", "linkProject");
        imageTypeList =new ArrayList<>();
        imageTypeList.add("png");
        imageTypeList.add("jpg");
        imageTypeList.add("jpeg");
        imageTypeList.add("emf");
        imageTypeList.add("pict");
        imageTypeList.add("dib");

    }

    /**
     * 获取图片类型
     *
     * @param imageId id
     * @param name    文件名
     * @return java.lang.String
     */
    public static String findImageType(String imageId, String name) {
        // Resolves the type in this order: the extension of the given name, then the extension of
        // the stored file's name, then "png". For example, "chart.JPG" does not match the
        // lowercase list, so the stored file is looked up and "png" is returned if that also
        // fails.
        log.info("findImageType   imageId == {}",imageId);
        log.info("findImageType   name == {}",name);
        if (PrintUtil.isEmpty(name)) {
            return "png";
        }
        String newType = null;
        String  dot = ".";
        // Without a dot newType stays null, and contains(null) is false, so the lookup by id is
        // tried next.
        if (name.contains(dot)){
            newType =name.substring(name.lastIndexOf(".") + 1);
        }
        if(imageTypeList.contains(newType)) {
            log.info("findImageType   newType == {}",newType);
            return newType;
        }
        if(PrintUtil.isNotEmpty(imageId)) {
            PrintFileService printFileService = WeaverSpringContext.getBean(PrintFileService.class);
            if (printFileService != null) {
                // imageId must be numeric, because Long.parseLong throws on anything else; that
                // exception is not caught here.
                FileObj fileObj = printFileService.findFileObjById(Long.parseLong(imageId), null);
                if (fileObj != null) {
                    name = fileObj.getName();
                    log.info("findImageType fileObj.name == {}",name);
                    // Without a dot in the stored name, lastIndexOf returns -1 and the whole name
                    // is taken as the type, which then fails the list check and ends in "png".
                    newType =name.substring(name.lastIndexOf(".") + 1);
                    if(imageTypeList.contains(newType)){
                        return newType;
                    }
                }else{
                    log.info("findImageType   fileObj is null");
                }
            }
        }
        return "png";
    }

    /**
     * findFileName
     *
     * @param fileName
     * @param userAgent 根据userAgent 编码图片名 ie11为msie chrome88 为like Gecko
     * @return
     */
    public static String findFileName(String fileName, String userAgent) {
        // The matches are case-sensitive and use lowercase tokens, so callers must pass a
        // lowercased user agent. On any exception, including a null userAgent, the name is
        // returned unchanged.
        try {
            String agentIe = "msie";
            String agentGecko = "like gecko";
            String agentWebkit ="applewebkit";
            String agentChrome = "chrome";
            String agentSafari = "safari";
            String agentMozilla = "mozilla";
            //ie
            if (userAgent.contains(agentIe) || userAgent.contains(agentGecko)) {
                // URL-encodes the name, the form IE expects in a download header.
                fileName = Encodes.urlEncode(fileName);
            } else if (userAgent.contains(agentWebkit) && userAgent.contains(agentChrome)) {
                //google
                fileName = new String(fileName.getBytes(StandardCharsets.UTF_8), "ISO8859-1");
            } else if (userAgent.contains(agentSafari) && !userAgent.contains(agentChrome)) {
                //苹果的safari浏览器
                fileName = new String(fileName.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            } else if (userAgent.contains(agentMozilla)) {
                //火狐浏览器
                fileName = new String(fileName.getBytes(StandardCharsets.UTF_8), "ISO8859-1");
            } else {
                fileName = Encodes.urlEncode(fileName);

            }
        } catch (Exception e) {
            log.error("err", e);

        }
        return fileName;

    }

    /**
     * excel名称校验
     *
     * @param sheetName   sheet名
     * @return String
     */
    public static String checkName(String sheetName) {
        // A null or empty name becomes "" rather than null.
        if (PrintUtil.isEmpty(sheetName)) {
            return "";
        }
        // Removes every character on this list, including spaces; for example "Q1/Report: A"
        // becomes "Q1ReportA".
        String[] invalidChars = {"\\", "/", ":", "*", "?", "\"", "<", ">", "|", " "};
        for (String invalidChar : invalidChars) {
            if (sheetName.contains(invalidChar)) {
                sheetName = sheetName.replace(invalidChar, "");
            }
        }
        return sheetName;
    }

    /**
     * 根据module获取模板返回templatePath *
     *
     * @param module moduleSource 模块key值
     * @return String
     * @deprecated
     */
    @Deprecated
    public static String findTemplateName(ModuleSource module) {
        // A null module is treated as formdatareport and so yields "biaoge".
        if (module == null) {
            module = ModuleSource.formdatareport;
        }
        String moduleStr = module.toString();
        // Most cases return the module name itself. The cases that do not are the aliases: biaoge
        // and formdatareport give "biaoge", and ebuilderworkflow and ebuildercard give
        // "ebuilderworkflow". Any other module gives "".
        switch (moduleStr) {
            case "workflow":
                return "workflow";
            case "document":
                return "document";
            case "orderform":
                return "orderform";
            case "quote":
                return "quote";
            case "contract":
                return "contract";
            case "saleChance":
                return "saleChance";
            case "ebuilderform":
                return "ebuilderform";
            case "biaoge":
            case "formdatareport":
                return "biaoge";
            case "ebuilderworkflow":
            case "ebuildercard":
                return "ebuilderworkflow";
            case "workreport":
                return "workreport";
            case "task":
                return "task";
            case "calendar":
                return "calendar";
            case "fna":
                return "fna";
            case "crm":
                return "crm";
            case "odoc":
                return "odoc";
            default:
        }
        return "";
    }

    /**
     * 判断content是否是json
     * @param content 内容
     * @return boolean
     * @deprecated
     */
    @Deprecated
    public static boolean isJsonObj(String content) {
        // Any parse failure is reported as false instead of being thrown.
        try {
            JSONObject.fromObject(content);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 拼接文件服务器远程下载地址，带type=remote参数
     *
     * @param fileServer 文件服务器地址
     * @param fileObjId  文件id
     * @param eteamsId   用户id
     * @return String 返回拼接url
     * @deprecated
     */
    @Deprecated
    public static String getFileObjUrl(String fileServer, String fileObjId, String eteamsId) {
        // eteamsId goes into both the path and the ETEAMSID query parameter, and the path always
        // ends with "/true".
        return fileServer + "/api/file/remotedownload/" + fileObjId + "/" + eteamsId + "/true?type=remote&ETEAMSID=" + eteamsId;
    }

    /**
     * 判断字段组件key是否是数字类型
     * Money:金额
     * NumberComponent:数字框
     * Monitor:进度
     *
     * @param componentKey 组件key
     * @return boolean
     */
    public static boolean checkIsNumType(String componentKey) {
        // The comparison is exact and case-sensitive, so "money" is not a number type.
        if (PrintUtil.isEmpty(componentKey)) {
            return false;
        }
        return "Money".equals(componentKey) || "NumberComponent".equals(componentKey)
                || "Monitor".equals(componentKey);
    }

    /**
     * Call远程http请求
     *
     * @param url  url地址
     * @param type 文件后缀名
     * @return java.io.File
     * @deprecated
     */
    @Deprecated
    public static File httpPostFile(String url, String type) {
        try {
            // Sends a GET with a 3000 ms connection timeout and follows redirects. The body is
            // streamed into a temporary file with the prefix "printDocument" and the given type as
            // its suffix. An IOException gives null.
            WeaHttpRequest weaHttpRequest = WeaHttpUtil.createGet(url)
                    .setConnectionTimeout(3000)
                    .setFollowRedirects(true);
            InputStream inputStream = weaHttpRequest.execute()
                    .bodyStream();
            log.info("type {}", type);
            log.info("inputStream => {}", inputStream.toString());
            return FileUtils.createTmpFile(inputStream, "printDocument", type);
        } catch (IOException e) {
            log.error("err", e);
            return null;
        }
    }


    /**
     * 计算子表中合计字段
     *
     * @param mapKey
     *            key值
     *
     * @param map
     *            数当前节点map
     * @return String
     */
    public static String findDataTableSum(String mapKey, Map<String, String> map) {
        // mapKey needs at least three dot-separated parts. The first and third are joined to find
        // the field, and the middle part is skipped: "detail.sum.amount" reads map key
        // "detail.amount". With fewer parts, a missing value or an exception, the method returns
        // "".
        try {
            String[] mapKeys = mapKey.split("\\.");
            long lengthSize = 2L;
            if (mapKeys.length > lengthSize) {
                String content = map.get(mapKeys[0] + "." + mapKeys[2]);
                if(PrintUtil.isNotEmpty(content)){
                    // Stays "0" when the content is not JSON or is not a sub-form field, so those
                    // cases return "0" rather than "".
                    String sum = "0";
                    if (JsonUtil.isJsonObj(content)) {
                        JSONObject dataJson = JSONObject.fromObject(content);
                        String componentKey = "";
                        String componentKeyName = "componentKey";
                        if (dataJson.has(componentKeyName)) {
                            componentKey = dataJson.getString(componentKeyName);
                        }
                        if (dataJson.has("isSubFormField") && dataJson.getBoolean("isSubFormField")) {
                            JSONArray array = JSONArray.fromObject(dataJson.getString("contentList"));
                            // Adds each row's non-empty "content" to the running total through
                            // NumberUtil.addNumber, starting from "0". For example, rows "1.5" and
                            // "2" of a Money field are both added to "0".
                            for (Object o : array) {
                                JSONObject object = JSONObject.fromObject(o.toString());
                                // An empty componentKey skips every row, so the result is "0".
                                if (PrintUtil.isNotEmpty(componentKey)) {
                                    if (PrintsHelper.checkIsNumType(componentKey)) {
                                        if (object.has("content") && PrintUtil.isNotEmpty(object.getString("content"))) {
                                            sum = NumberUtil.addNumber(sum, object.getString("content"));
                                        }
                                    }else {
                                        // The first row of a non-numeric field ends the method
                                        // with the localized "not supported for sum" text instead
                                        // of a total. An empty contentList never reaches this and
                                        // returns "0".
                                        return SystemEnv.getHtmlLabelName(212430L,
                                                "该字段不支持合计");
                                    }
                                }
                            }
                            return sum;
                        }
                    }
                    return sum;
                }
            }
        } catch (Exception e) {
            log.error("err", e);
        }
        return "";
    }

    /**
     * Turns a JSON-like list text into plain values. The quotes are stripped, then the first and
     * last characters are dropped as the brackets, and the rest is split on commas: ["1","2"]
     * gives {"1","2"}. "[]" gives one empty string, and null or empty input gives null.
     */
    public static String[] getArrayByString(String images) {
        // 移除所有的引号
        if (PrintUtil.isNotEmpty(images)) {
            images = images.replace("\"", "");
            // 移除开头和结尾的方括号
            return images.substring(1, images.length() - 1).split(",");
        }
        return null;
    }


    /**
     * 获取数据代码中图片占位符的尺寸信息
     * 例如：image$[200*150]$xxxx，返回一个高宽map数据，宽：200，高：150
     *
     * @param placeholder       图片占位符
     * @param type              打印类型 WORD/EXCEL
     * @return Map<String, Integer>
     */
    public static Map<String, Integer> findImageSize(String placeholder,String type) {
        // Picks the default size first and then overrides it with a size written in the
        // placeholder. "WORD" is matched case-sensitively, and a null type throws, which is not
        // caught.
        Map<String, Integer> map = new HashMap<>(4);
        if (type.equals("WORD")) {
            String placeholderStr ="image$[";
            // In WORD, a placeholder holding "image$[" defaults to 300 wide by 200 high, any other
            // placeholder to 200 by 300, and every non-WORD type to 320 by 165.
            if (placeholder.contains(placeholderStr)){
                map.put("width", 300);
                map.put("height", 200);
            }else{
                map.put("width", 200);
                map.put("height", 300);
            }
        }else{
            map.put("width", 320);
            map.put("height", 165);
        }

        int startIndex = placeholder.indexOf("$[");
        int endIndex = placeholder.indexOf("]$");
        // parse custom image size from placeholder
        if (startIndex > 0 && endIndex > startIndex) {
            String sizeText = placeholder.substring(startIndex + 2, endIndex);
            int starIndex = sizeText.indexOf("*");
            if (starIndex > 0) {
                String widthStr = sizeText.substring(0, starIndex);
                try {
                    int width = Integer.parseInt(widthStr);
                    int maxWidth = 800;
                    // The width is accepted from 1 to 800 inclusive. Otherwise, or if it is not a
                    // number, the default stays, independently of the height.
                    if (width > 0 && width <= maxWidth) {
                        map.put("width", width);
                    }
                } catch (Exception e) {
                    log.error("err", e);
                }
                String heightStr = sizeText.substring(starIndex + 1);
                try {
                    int height = Integer.parseInt(heightStr);
                    int maxHeight = 1000;
                    // The height is accepted from 1 to 999, because the upper bound is exclusive
                    // unlike the width. A rejected height keeps its default.
                    if (height > 0 && height < maxHeight) {
                        map.put("height", height);
                    }
                } catch (Exception e) {
                    log.error("err", e);
                }
            }
        }
        return map;
    }

    /**
     * 转换金额大写 金额小写 元 角 分
     *
     * @param content 字段内容
     * @param config  字段配置信息
     * @param dataJson dataJson
     * @return java.lang.String
     */
    public static String findNumberCapital(String content, FieldConversionConfig config, JSONObject dataJson) {
        try {
            // Only content of at most 16 characters is reformatted, to keep longer digit strings
            // out of the numeric conversions. Longer or empty content passes through unchanged but
            // can still get the unit suffix below.
            int maxLength=16;
            //另类需求,大写转数字 有可能过长超过double范围 例如"长度： 2018080843441472252"
            if (PrintUtil.isNotEmpty(content) && content.length() <= maxLength) {
                // Decimal formatting is applied first, so the uppercase text and the delimited
                // form both reflect the rounded value.
                if (config.getDecimal() != null) {
                    content = Validator.formatNum(content, config.getDecimal(), true, false);
                }
                if (PrintUtil.isNotEmpty(config.getCaseType())) {
                    // "capital" replaces the number with its Chinese uppercase form. "case" keeps
                    // the number and appends the uppercase form in parentheses, using the
                    // delimiter-formatted number when isDelimiter is set. Any other non-empty
                    // caseType leaves the content as it is.
                    if ("capital".equalsIgnoreCase(config.getCaseType())) {
                        //大写
                        content = NumberToCN.toChinese(content);
                    } else if ("case".equalsIgnoreCase(config.getCaseType())) {
                        //数字（大写）
                        if (config.isDelimiter()) {
                            content = NumberToDecimal.toDecimal(content) + "(" + NumberToCN.toChinese(content) + ")";
                        } else {
                            content = content + "(" + NumberToCN.toChinese(content) + ")";
                        }
                    }
                } else {
                    if (config.isDelimiter()) {
                        content = NumberToDecimal.toDecimal(content);
                    }
                }
            }
            // The unit suffix is added whenever dataJson has a non-empty "type" that
            // parseMoneyUnit resolves. A null config or any other exception makes the method
            // return "".
            if(dataJson!=null){
                String typeKeyName="type";
                if(dataJson.has(typeKeyName)){
                    String type = dataJson.getString(typeKeyName);
                    if(PrintUtil.isNotEmpty(type)){
                        String moneyUnit = parseMoneyUnit(type,config.getUnit());
                        if(StringUtils.isNotEmpty(moneyUnit)){
                            content = content + "(" + moneyUnit + ")";
                        }
                    }
                }
            }
            return content;
        } catch (Exception e) {
            log.error("err", e);
            return "";
        }
    }

    /**
     * Returns "" unless type is the exact name of a FieldDescribeType constant other than NULLVAL;
     * EnumUtils.getEnum gives null for unknown or wrongly cased names. A unit of "currencySymbol"
     * gives the constant's own name, and any other unit gives its getDescription(true) text.
     */
    private static String parseMoneyUnit(String type, String unit) {
        if (PrintUtil.isEmpty(type)) {
            return "";
        }
        FieldDescribeType moneyType = EnumUtils.getEnum(FieldDescribeType.class, type);
        if (moneyType == null) {
            return "";
        }
        if(FieldDescribeType.NULLVAL.equals(moneyType)){
            return "";
        }
        if ("currencySymbol".equals(unit)) {
            return moneyType.toString();
        }
        return moneyType.getDescription(true);
    }

    /**
     * 转换日期格式 返回对应格式的日期 如2000-01-01
     *
     * @param content 内容
     * @param config  字段配置
     * @param object  object
     * @return java.lang.String
     */
    public static String findDateContent(String content, FieldConversionConfig config, JSONObject object) {
        // The "fieldType" entry, for example "fixed" from conversionFixedDateMap, is passed to
        // DateUtils along with the configured date type. Empty content is returned as given.
        // Non-empty content with a null object or config throws, which is caught here and returns
        // "".
        try {
            if (PrintUtil.isNotEmpty(content)) {
                String fieldType = "";
                String fieldTypeKeyName = "fieldType";
                if (object.has(fieldTypeKeyName)) {
                    fieldType = object.getString(fieldTypeKeyName);
                }
                content = DateUtils.findDateContent(content, config.getDateType(), fieldType);
            }
            return content;
        } catch (Exception e) {
            log.error("err", e);
            return "";
        }
    }



    /**
     * Keeps only the first value of each array, as in request parameter maps. A null input gives
     * an empty map, while an entry whose array is empty or null throws, uncaught.
     */
    public static Map<String, String> conversionMap(Map<String, String[]> mapTemp) {
        Map<String, String> map = new HashMap<>(4);
        if (mapTemp != null) {
            for (String key : mapTemp.keySet()) {
                map.put(key, mapTemp.get(key)[0]);
            }
        }
        return map;
    }

    /**
     * 预览查询审批节点签批信息
     * @param params 参数
     * @return 空列表
     */
    @Deprecated
    public static List<Map<String,String>> queryCommentByStep(Map<String, String> params,String stepName) {
        // Always returns an empty list, whatever the arguments.
        return Collections.emptyList();
    }



    /**
     * 查询审批节点 批注信息
     *
     * @param params                 参数
     * @param fieldConversionConfig conversionConfig
     * @param employee              employee
     * @return java.util.List<com.zalmevel.print.bean.domain.comment.PrtCommentData>
     */
    public static List<PrtCommentData> queryNodeComment(Map<String, String> params, FieldConversionConfig fieldConversionConfig,SimpleEmployee employee) {
        // Needs a userId parameter or an employee. The missing-both case and every later failure,
        // such as an absent or non-numeric dataId, are caught below and give an empty list.
        try {
            if (!params.containsKey("userId") && employee == null) {
                throw new RuntimeException("userId以及employee参数缺失");
            }
            if (employee == null) {
                employee = new SimpleEmployee();
                employee.setId(Long.parseLong(params.get("userId")));
                employee.setTenantKey(params.getOrDefault("tenantKey", ""));
            }
            String nodeName = fieldConversionConfig.getCellValue();
            Long dataId = Long.parseLong(params.get("dataId"));
            String appId = params.getOrDefault("appId", null);
            String module = params.getOrDefault("module", "");
            log.info("queryNodeCommentByStep参数nodeName：" + nodeName + "flowId:" + dataId + "userId:" + employee.getId() + "module:" + module);
            Map<String, Object> otherParams = new HashMap<>(4);
            otherParams.put("authStr", params.get("authStr"));
            otherParams.put("authSignatureStr", params.get("authSignatureStr"));
            String showRecorder = fieldConversionConfig.getShowRecorder();
            // The local comment API is used only when CommentInvokeType is "Local" (any case) and
            // the module is workflow or ebuildercard. That path passes nodeName and showRecorder
            // on to the service. Every other combination uses PrintDataService and applies
            // showRecorder here.
            if (("Local").equalsIgnoreCase(params.get("CommentInvokeType"))
                    && ("workflow".equalsIgnoreCase(module) || "ebuildercard".equalsIgnoreCase(module))) {
                PrtCommentApiService commentApiService = BeanInitUtil.getPrtCommentApiService(module);
                PrtCommentResult prtCommentResult = commentApiService.queryNodeComment(new PrtCommentParam.Builder()
                        .dataId(dataId)
                        .customParam(otherParams)
                        .module(module)
                        .commentConfigParam(new PrtCommentConfig.Builder()
                                .nodeName(nodeName)
                                .showRecorder(showRecorder)
                                .build()).build(), employee);
                if (prtCommentResult == null || prtCommentResult.getCommentDataList() == null) {
                    return Collections.emptyList();
                }
                return prtCommentResult.getCommentDataList();
            }else {
                PrintDataService printDataService = WeaverSpringContext.getBean(PrintDataService.class);
                List<Map<String, String>> maps = printDataService.queryCommentByPrintService(appId, dataId, nodeName,
                        module, otherParams, employee);
                if (!PrintUtil.isEmpty(maps)) {
                    List<PrtCommentData> prtCommentDataList = new ArrayList<>();
                    // "last" keeps only the final record and "first" only the first one; any other
                    // value keeps them all. For example, three records with "last" leave just the
                    // third.
                    if ("last".equalsIgnoreCase(showRecorder)) {
                        maps = Collections.singletonList(maps.get(maps.size() - 1));
                    } else if ("first".equalsIgnoreCase(showRecorder)) {
                        maps = Collections.singletonList(maps.get(0));
                    }
                    for (Map<String, String> map : maps) {
                        prtCommentDataList.add(new PrtCommentData.Builder()
                                .userName(map.get("userName"))
                                .time(map.get("commentTime"))
                                .content(map.get("content"))
                                .signatureId(PrintUtil.parseLong(map.get("signatureId")))
                                .build());
                    }
                    return prtCommentDataList;
                }
            }
        } catch (Exception e) {
            log.error("err", e);
        }
        return Collections.emptyList();
    }


    /**
     * 根据key值和对应的模板id 查询明细表数据
     *
     * @param templateId 模板id
     * @param employee   用户参数
     * @return java.util.List<com.zalmevel.print.bean.domain.fill.PrtFillFieldDataOption>
     */
    public static List<PrtFillFieldDataOption> queryDetailsByValueKeysAndTemplateId(Long templateId, SimpleEmployee employee) {
        // Delegates to the data source bean, with no handling of its failures or results.
        PrtCoreCallDataSourceService service = WeaverSpringContext.getBean(PrtCoreCallDataSourceService.class);
        return service.queryDetailsByValueKeysAndTemplateId(templateId, employee);
    }


    /**
     * 查询数据打印次数
     *
     * @param isPrintOperation 是否打印操作
     * @param params           参数
     * @param employee         用户
     * @return int
     */
    public static Integer queryPrintCount(boolean isPrintOperation, Map<String, String> params, SimpleEmployee employee) {
        PrtCoreCallPrintService coreCallPrintService = WeaverSpringContext.getBean(PrtCoreCallPrintService.class);
        PrtLogParam logParam = new PrtLogParam();
        // dataId must be present and numeric, or Long.parseLong throws to the caller.
        long dataId = Long.parseLong(params.get("dataId"));
        logParam.setDataIdList(Collections.singletonList(dataId));
        logParam.setOperateType(PrintConversionType.PRINT.toString());
        // Counts only log entries of the PRINT operation type for this single data id.
        PrtLogResult prtLogResult = coreCallPrintService.batchQueryPrintCount(logParam, employee);
        int print = 0;
        if (prtLogResult != null && PrintUtil.isNotEmpty(prtLogResult.getLogDataCountMap())) {
            print = prtLogResult.getLogDataCountMap().getOrDefault(dataId, 0);
        }
        // During a print the current print is included. For example, 3 logged prints give 4 when
        // isPrintOperation is true and 3 otherwise.
        return isPrintOperation ? print + 1 : print;
    }

    /**
     * Encodes the url as a 300 by 300 UTF-8 PNG QR code in a temporary file, then stores the type
     * and the bytes on the config and deletes the file. An empty url leaves the config untouched.
     * IOExceptions from creating the file propagate.
     */
    public static void findChainData(FieldConversionConfig fieldConversionConfig, String url) throws IOException {
        log.info("获取内链/外链/字段二维码数据 url == > {}",url);
        if (PrintUtil.isNotEmpty(url)) {
            File imageFile = File.createTempFile(System.currentTimeMillis() + "", "."+ImageType.png);
            CodeUtils.encodeQrCode(url, 300, 300, imageFile.getPath(), EncodeCode.UTF8,ImageType.png);
            fieldConversionConfig.setImageType(ImageType.png);
            log.info("获取内链/外链/字段二维码数据 进入方法");
            fieldConversionConfig.setImageByte(FileUtils.getByteByImageFile(imageFile,ImageType.png));
            FileUtil.deleteFile("printsHelper findChainData ",imageFile);
        }
    }

    /**
     * 转换固定日期类型为json
     *
     * @param object 需要处理的字符串内容
     * @return java.lang.String
     */
    public static String conversionFixedDateMap(Object object) {
        // Builds the field JSON that findDateContent and the date handling expect. For example, a
        // value x becomes {"content":x,"componentKey":"DateComponent","fieldType":"fixed"}, with
        // the key order not guaranteed.
        Map<String, Object> fixedFieldMap = new HashMap<>(4);
        fixedFieldMap.put("content", object);
        fixedFieldMap.put("componentKey", "DateComponent");
        fixedFieldMap.put("fieldType", "fixed");
        return JSONObject.fromObject(fixedFieldMap).toString();
    }

    public static Map<String, List<SimpleRelevance>> relevanceConversion(List<SimpleRelevance> relevanceList) {
        // Groups relevances by the link key of their target module. A module missing from
        // RELEVANCE_NAME_MAP yields a null key for PrintUtil.listToMap.
        return PrintUtil.listToMap(relevanceList, relevance -> {
            String targetModule = relevance.getTargetModule();
            if (RELEVANCE_NAME_MAP.containsKey(targetModule)) {
                return RELEVANCE_NAME_MAP.get(targetModule);
            }
            return null;
        });
    }

    public static boolean supportFiledChainData(String componentKey) {
        // Only number and text components, as ComponentConfig classifies them, can produce link or
        // QR data for a field.
        return ComponentConfig.isNumberComponent(componentKey) || ComponentConfig.isTextComponent(componentKey);
    }

    /**
     * 查询图片数据
     *
     * @param fileId 附件id
     * @return FileData
     */
    @Deprecated
    public static FileData getFileData(String fileId) {
        // Returns null when the file service bean is not available. fileId must be numeric.
        PrintFileService printFileService = WeaverSpringContext.getBean(PrintFileService.class);
        if (printFileService == null) {
            return null;
        }
        return printFileService.downloadFile(Long.parseLong(fileId));
    }

    /**
     * 判断组件key是否支持打印
     * @param componentKey 组件key
     * @return boolean
     */
    public static boolean supportPrintByComponentKey(String componentKey) {
        // Excludes eight layout and control component types, compared case-insensitively. Any
        // other key, including null, is reported as printable.
        return !ComponentType.SubTableControl.toString().equalsIgnoreCase(componentKey)
                && !ComponentType.Paragraph.toString().equalsIgnoreCase(componentKey)
                && !ComponentType.DividingLine.toString().equalsIgnoreCase(componentKey)
                && !ComponentType.Button.toString().equalsIgnoreCase(componentKey)
                && !ComponentType.SliderComponent.toString().equalsIgnoreCase(componentKey)
                && !ComponentType.SubLayout.toString().equalsIgnoreCase(componentKey)
                && !ComponentType.ColorPicker.toString().equalsIgnoreCase(componentKey)
                && !ComponentType.Editor.toString().equalsIgnoreCase(componentKey);
    }
}
