/*
 * Builds the field catalogue and the print data for aggregated HTML print templates, handing
 * module-specific work to an AggregationHtmlModuleService chosen by the request's module.
 * findPrintData loads a batch record and a template, parses the template layout into field
 * descriptors and passes them to parseLayoutFieldData. That method sorts fields into system, form,
 * date and organization groups, adding placeholders found inside "code" fields. Organization
 * values come from the employee and department caches and HR services, and date values from
 * AggregationHtmlUtil. Both are merged into each record the module service returns before
 * code-field text is filled in, while parseLayoutToFieldList resolves only date and organization
 * placeholders directly in a layout.
 */
package com.zalmevel.print.mvc.service.aggregation.html;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.zalmevel.common.cache.tablecache.impl.ComInfoCache;
import com.zalmevel.common.hrm.cache.HrmDepartmentComInfo;
import com.zalmevel.common.hrm.cache.HrmEmployeeComInfo;
import com.zalmevel.common.hrm.domain.organization.HrmEmpRelationCondition;
import com.zalmevel.common.hrm.domain.organization.style.HrmEmpRelationType;
import com.zalmevel.common.hrm.entity.employee.HrmEmpLink;
import com.zalmevel.common.hrm.service.HrmCommonDepartmentService;
import com.zalmevel.common.hrm.service.HrmCommonEmployeeService;
import com.zalmevel.common.i18n.label.SystemEnv;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.common.pattern.PatternUtil;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.batch.BatchPrintContentField;
import com.zalmevel.print.bean.domain.field.PrintFieldInfo;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlBatchDto;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlDataDto;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlFieldDto;
import com.zalmevel.print.bean.vo.aggregation.AggregationHtmlDataVo;
import com.zalmevel.print.bean.vo.aggregation.AggregationHtmlFieldVo;
import com.zalmevel.print.mvc.constant.CodeFieldTypeConstant;
import com.zalmevel.print.mvc.service.remote.PrtMvcCallPrintService;
import com.zalmevel.print.mvc.util.BeanInitUtils;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.batchPrint.FormPrintBatchPrintInfo;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.exception.PrintException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 聚合HTML模版
 *
 */
@Component
public class AggregationHtmlServiceImpl implements AggregationHtmlService {

    private static final Logger log = LoggerFactory.getLogger(AggregationHtmlServiceImpl.class);
    /**
     * Looks up cached employee and department records by id; every organization value except
     * userId and the raw id lists is read through it.
     */
    @Resource
    private ComInfoCache comInfoCache;

    /**
     * Supplies the direct underlings and the all-subordinates relation of the current employee.
     */
    @Resource
    private HrmCommonEmployeeService hrmCommonEmployeeService;
    /**
     * Returns the child department ids below a department or sub-company id, used for the "all
     * sub" organization values.
     */
    @Resource
    private HrmCommonDepartmentService hrmCommonDepartmentService;
    /**
     * Remote source of the batch print record and the print template read by findPrintData.
     */
    @Resource
    private PrtMvcCallPrintService callPrintService;
    /**
     * Matches a placeholder of word characters in braces, optionally followed by a colon, a plus
     * or minus sign and digits: "{userName}" and "{date:+3}" match, "{date:3}" does not because
     * the sign is required, and "{date:+}" matches because the digits are optional.
     */
    private static final String CODE_FIELD_PATTER = "\\{\\w+(:(\\+|\\-)\\d*)?\\}";

    /**
     * Returns the module's selectable fields as two groups, system fields then form fields, under
     * the single key "listType"; the group contents come entirely from the module service.
     */
    @Override
    public PrintBaseEntity findAggregationHtmlFile(AggregationHtmlFieldDto dto, SimpleEmployee employee) throws PrintException {

        AggregationHtmlModuleService aggregationHtmlModuleService = BeanInitUtils.getAggregationHtmlModuleService(dto.getModule());

        AggregationHtmlFieldVo aggregationHtmlField = aggregationHtmlModuleService.findAggregationHtmlField(dto, employee);

        PrintBaseEntity vo = new PrintBaseEntity();
        // Each group is a PrintFieldInfo whose id names the group, whose label is localized
        // through SystemEnv with a Chinese fallback, and whose children are the module's field
        // list.
        List<PrintFieldInfo> listType = Arrays.asList(new PrintFieldInfo("fixFieldList", SystemEnv.getHtmlLabelName(34576, "系统字段"), aggregationHtmlField.getFixFieldList()), new PrintFieldInfo("formFieldList", SystemEnv.getHtmlLabelName(158746, "表单字段"), aggregationHtmlField.getFormFieldList()));

        vo.put("listType", listType);

        return vo;
    }

    /**
     * Returns the full catalogue of placeholders a code field may use: two fixed groups built
     * here, followed by the module's system and form groups.
     */
    @Override
    public PrintBaseEntity listCodeField(AggregationHtmlFieldDto dto, SimpleEmployee employee) throws PrintException {

        PrintBaseEntity vo = new PrintBaseEntity();

        List<PrintFieldInfo> listType = new ArrayList<>();
        // Each id in this group is a name that findDataForOrganize knows how to resolve, so adding
        // an entry here without a matching branch there yields no value at print time.
        listType.add(new PrintFieldInfo("organize", SystemEnv.getHtmlLabelName(158744, "组织相关"), Arrays.asList(new PrintFieldInfo("userId", SystemEnv.getHtmlLabelName(158741, "当前用户ID")), new PrintFieldInfo("userName", SystemEnv.getHtmlLabelName(158745, "当前用户姓名")), new PrintFieldInfo("manager", SystemEnv.getHtmlLabelName(158733, "当前人员直接上级")), new PrintFieldInfo("subordinate", SystemEnv.getHtmlLabelName(158742, "当前人员直接下级")), new PrintFieldInfo("allSubordinate", SystemEnv.getHtmlLabelName(158743, "当前人员所有下级")), new PrintFieldInfo("workCode", SystemEnv.getHtmlLabelName(158749, "当前用户工号")), new PrintFieldInfo("departmentId", SystemEnv.getHtmlLabelName(158739, "当前用户所在部门ID")), new PrintFieldInfo("departmentName", SystemEnv.getHtmlLabelName(171507, "当前用户所在部门名称")), new PrintFieldInfo("allSubDepartmentId0", SystemEnv.getHtmlLabelName(158737, "当前部门的所有下级部门")), new PrintFieldInfo("allSubDepartmentId1", SystemEnv.getHtmlLabelName(171502, "当前部门及所有下级部门")), new PrintFieldInfo("allSubDepartmentName1", SystemEnv.getHtmlLabelName(171506, "当前部门及所有下级部门名称")), new PrintFieldInfo("subCompanyId", SystemEnv.getHtmlLabelName(158738, "当前用户所在分部ID")), new PrintFieldInfo("subCompanyName", SystemEnv.getHtmlLabelName(171504, "当前用户所在分部名称")), new PrintFieldInfo("allSubCompanyId", SystemEnv.getHtmlLabelName(207645, "当前操作者所在分部及下级分部ID")), new PrintFieldInfo("allSubCompanyName", SystemEnv.getHtmlLabelName(207646, "当前操作者所在分部及下级分部名称")))));
        // The "date:+n" and "date:-n" entries show the offset form allowed by CODE_FIELD_PATTER;
        // the actual dates are computed by AggregationHtmlUtil.
        listType.add(new PrintFieldInfo("date", SystemEnv.getHtmlLabelName(208230, "日期相关"), Arrays.asList(new PrintFieldInfo("date", SystemEnv.getHtmlLabelName(158734, "当前日期(yyyy-MM-dd)")), new PrintFieldInfo("date:+n", SystemEnv.getHtmlLabelName(158747, "当前日期的后n天")), new PrintFieldInfo("date:-n", SystemEnv.getHtmlLabelName(158735, "当前日期的前n天")), new PrintFieldInfo("time", SystemEnv.getHtmlLabelName(158740, "当前时间(HH:mm:ss)")), new PrintFieldInfo("year", SystemEnv.getHtmlLabelName(158736, "当前年,如:2022")), new PrintFieldInfo("month", SystemEnv.getHtmlLabelName(158748, "当前月,如:01,02")))));
        // The module-specific groups are appended after the two fixed groups, so the catalogue
        // order is organization, date, system, form.
        AggregationHtmlModuleService aggregationHtmlModuleService = BeanInitUtils.getAggregationHtmlModuleService(dto.getModule());
        AggregationHtmlFieldVo aggregationHtmlField = aggregationHtmlModuleService.findAggregationHtmlField(dto, employee);
        listType.add(new PrintFieldInfo("fixFieldList", SystemEnv.getHtmlLabelName(34576, "系统字段"), aggregationHtmlField.getFixFieldList()));
        listType.add(new PrintFieldInfo("formField", SystemEnv.getHtmlLabelName(158746, "表单字段"), aggregationHtmlField.getFormFieldList()));
        vo.put("listType", listType);
        return vo;
    }

    /**
     * Returns null when the batch record is empty or the template layout parses to null; otherwise
     * returns the filled data with the parsed batch attached.
     */
    @Override
    public AggregationHtmlDataVo findPrintData(AggregationHtmlDataDto dto, SimpleEmployee employee) throws PrintException, JsonProcessingException {
        FormPrintBatchPrintInfo formPrintBatchPrintInfo = callPrintService.getBatchPrintInfoById(dto.getBatchId(), employee);
        if (PrintUtil.isNotEmpty(formPrintBatchPrintInfo)) {
            String dataList = formPrintBatchPrintInfo.getDataList();
            // The batch's dataList column is JSON describing the records and their content fields;
            // it is parsed with fastjson into the batch DTO.
            AggregationHtmlBatchDto aggregationHtmlBatchDto = JSONObject.parseObject(dataList, AggregationHtmlBatchDto.class);
            // Must happen before parseLayoutFieldData, which reads
            // dto.getBatchPrintData().getFieldList() to decide which records receive organization,
            // date and code values.
            dto.setBatchPrintData(aggregationHtmlBatchDto);
            FormPrintTemplate formPrintTemplate = callPrintService.getPrintTemplateById(dto.getTemplateId(), employee);
            // Turns the stored template layout into the flat list of field descriptors that drives
            // all later lookups.
            List<PrintFieldInfo> fieldInfoList = AggregationHtmlUtil.parseLayout(formPrintTemplate.getTempLayout());
            if (PrintUtil.isNotNull(fieldInfoList)) {
                AggregationHtmlDataVo vo = parseLayoutFieldData(fieldInfoList, dto, employee);
                vo.setBatchPrintData(aggregationHtmlBatchDto);
                return vo;
            }
        }
        return null;
    }

    /**
     * 解析模版类容,获取根据模版信息拉取数据
     */
    @Override
    public AggregationHtmlDataVo parseLayoutFieldData(List<PrintFieldInfo> fieldInfoList, AggregationHtmlDataDto dto, SimpleEmployee employee) throws PrintException {
        // 相关系统字段
        List<PrintFieldInfo> fixedFieldList = findFixedFieldList(fieldInfoList);
        // 表单字段
        List<PrintFieldInfo> formFieldList = fieldInfoList.stream().filter(field -> "formField".equals(field.getType())).collect(Collectors.toList());
        // 日期字段
        Set<String> dateList = findDateSetList(fieldInfoList);
        // 组织相关
        Set<String> organizeList = findOrganizeList(fieldInfoList);

        // Code fields hold a JSON config whose "codeContent" is free text with placeholders.
        // Before the organization and date lookups run, parseCodeFieldList widens the four groups
        // with the placeholders found in that text, so those lookups also fetch the values the
        // text needs; this list is read again below to fill the text for each record.
        List<PrintFieldInfo> codeFieldList = fieldInfoList.stream().filter(field -> "code".equals(field.getType())).collect(Collectors.toList());

        // 解析特殊字段
        parseCodeFieldList(fixedFieldList, formFieldList, dateList, organizeList, codeFieldList);

        // 获取组织数据
        PrintBaseEntity organizeEntity = findDataForOrganize(organizeList, employee);
        // 获取日期数据
        PrintBaseEntity dateEntity = AggregationHtmlUtil.findDataForDate(dateList);

        // Set after parseCodeFieldList so the module service also sees system and form fields that
        // appear only inside code-field text.
        dto.setFixedFieldInfoList(fixedFieldList);
        dto.setFormFieldInfoList(formFieldList);
        AggregationHtmlModuleService aggregationHtmlModuleService = BeanInitUtils.getAggregationHtmlModuleService(dto.getModule());
        // The module service produces the per-record data; its dataInfo maps a record id, as a
        // string, to a PrintBaseEntity of field values.
        AggregationHtmlDataVo vo = aggregationHtmlModuleService.findPrintData(dto, employee);
        // 根据生成数据 合并填入组织字段、日期时间字段
        PrintBaseEntity dataInfo = vo.getDataInfo();
        // Walks the batch's content fields and converts each dataId to a string so it matches the
        // dataInfo keys; ids the module returned no entry for are skipped entirely.
        List<BatchPrintContentField> fieldList = dto.getBatchPrintData().getFieldList();
        for (BatchPrintContentField contentField : fieldList) {
            if (dataInfo.containsKey(PrintUtil.parseString(contentField.getDataId()))) {
                PrintBaseEntity dataEntity = (PrintBaseEntity) dataInfo.get(PrintUtil.parseString(contentField.getDataId()));
                // A record key that is present but mapped to null gets a fresh map, so the shared
                // values below still have somewhere to go.
                if (dataEntity == null) {
                    dataEntity = new PrintBaseEntity();
                    dataInfo.put(PrintUtil.parseString(contentField.getDataId()), dataEntity);
                }
                // Organization and date values are the same for every record; they are merged
                // before placeholder filling so that text such as "{userName}" or "{date:+3}"
                // resolves from this same map, and they overwrite any module value stored under
                // the same key.
                dataEntity.putAll(organizeEntity);
                dataEntity.putAll(dateEntity);
                if (PrintUtil.isNotEmpty(codeFieldList)) {
                    for (PrintFieldInfo field : codeFieldList) {
                        String config = field.getConfig();
                        if (PrintUtil.isNotEmpty(config)) {
                            JSONObject configJson = JSONObject.parseObject(config);
                            if (configJson.containsKey("codeContent")) {
                                String content = configJson.getString("codeContent");
                                // The text is rewritten one placeholder at a time; String.replace
                                // swaps every occurrence, so a placeholder repeated in the text is
                                // fully replaced on its first match.
                                List<String> list = PatternUtil.matcherToList(CODE_FIELD_PATTER, configJson.getString("codeContent"));
                                for (String placeholder : list) {
                                    log.info("AggregationHtmlServiceImpl findPrintData tempCode --> {}", placeholder);
                                    // Stripping the braces gives the lookup key, for example
                                    // "{date:+3}" becomes "date:+3", which has to be the key the
                                    // date data was stored under.
                                    String tempCode = placeholder.replace("{", "").replace("}", "");
                                    log.info("AggregationHtmlServiceImpl findPrintData tempCode --> {}", tempCode);
                                    if (dataEntity.containsKey(tempCode)) {
                                        log.info("AggregationHtmlServiceImpl findPrintData tempCode --> {}", dataEntity.get(tempCode));
                                        Object value = dataEntity.get(tempCode);
                                        // Present but empty values and missing keys both delete
                                        // the placeholder, so "Dept: {departmentName}" with no
                                        // department becomes "Dept: ".
                                        if (PrintUtil.isNotEmpty(value)) {
                                            content = content.replace(placeholder, PrintUtil.parseString(dataEntity.get(tempCode)));
                                        } else {
                                            content = content.replace(placeholder, "");
                                        }
                                    } else {
                                        content = content.replace(placeholder, "");
                                    }
                                }
                                // The filled text is stored under the field's configId rather than
                                // its fieldId, alongside the record's other values.
                                dataEntity.put(field.getConfigId(), content);
                            }
                        }
                    }
                    dataInfo.put(PrintUtil.parseString(contentField.getDataId()), dataEntity);
                }

            }
        }
        return vo;
    }

    /**
     * Mutates the four collections passed in, adding each placeholder found in a code field's text
     * to the group its type belongs to; fields without a config or without "codeContent"
     * contribute nothing.
     */
    private static void parseCodeFieldList(List<PrintFieldInfo> fixedFieldList, List<PrintFieldInfo> formFieldList, Set<String> dateList, Set<String> organizeList, List<PrintFieldInfo> codeFieldList) {
        if (PrintUtil.isNotEmpty(codeFieldList)) {
            for (PrintFieldInfo field : codeFieldList) {
                String config = field.getConfig();
                if (PrintUtil.isNotEmpty(config)) {
                    JSONObject configJson = JSONObject.parseObject(config);
                    if (configJson.containsKey("codeContent")) {
                        List<String> list = PatternUtil.matcherToList(CODE_FIELD_PATTER, configJson.getString("codeContent"));
                        if (PrintUtil.isNotEmpty(list)) {
                            for (String codeField : list) {
                                // The type is looked up on the placeholder with its braces, before
                                // they are stripped for the stored name.
                                String fieldType = CodeFieldTypeConstant.findFieldType(codeField);
                                codeField = codeField.replace("{", "").replace("}", "");
                                // System fields are accepted as "fixedField" exactly or "fixField"
                                // in any case; any other type is ignored. The two lists may
                                // receive duplicates, while the two sets drop them.
                                if ("fixedField".equals(fieldType) || "fixField".equalsIgnoreCase(fieldType)) {
                                    fixedFieldList.add(new PrintFieldInfo(codeField));
                                } else if ("formField".equals(fieldType)) {
                                    formFieldList.add(new PrintFieldInfo(codeField));
                                } else if ("date".equals(fieldType)) {
                                    dateList.add(codeField);
                                } else if ("organize".equals(fieldType)) {
                                    organizeList.add(codeField);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the fieldId of every layout field typed "organize"; the HashSet keeps each name
     * once, so every organization value is computed once however often it appears.
     */
    private Set<String> findOrganizeList(List<PrintFieldInfo> fieldInfoList) {
        Set<String> organizeList = new HashSet<>();
        List<PrintFieldInfo> organizeFieldList = fieldInfoList.stream().filter(field -> "organize".equals(field.getType())).collect(Collectors.toList());
        if (PrintUtil.isNotEmpty(organizeFieldList)) {
            organizeFieldList.forEach(field -> {
                organizeList.add(field.getFieldId());
            });
        }
        return organizeList;
    }

    /**
     * Same as findOrganizeList for fields typed "date"; iteration order of the returned set is not
     * defined.
     */
    private Set<String> findDateSetList(List<PrintFieldInfo> fieldInfoList) {
        List<PrintFieldInfo> dateFieldList = fieldInfoList.stream().filter(field -> "date".equals(field.getType())).collect(Collectors.toList());
        Set<String> dateList = new HashSet<>();
        if (PrintUtil.isNotEmpty(dateFieldList)) {
            dateFieldList.forEach(date -> dateList.add(date.getFieldId()));
        }
        return dateList;
    }

    /**
     * Gathers system fields from both "fixFieldList" and "fixField" types, with "fixFieldList"
     * entries first; the result is later extended by parseCodeFieldList.
     */
    private List<PrintFieldInfo> findFixedFieldList(List<PrintFieldInfo> fieldInfoList) {
        List<PrintFieldInfo> fixFieldList = fieldInfoList.stream().filter(field -> "fixField".equals(field.getType())).collect(Collectors.toList());
        List<PrintFieldInfo> fixedFieldList = fieldInfoList.stream().filter(field -> "fixFieldList".equals(field.getType())).collect(Collectors.toList());

        // Replaces an empty result with a new ArrayList so the caller always gets a list it can
        // add to.
        if (PrintUtil.isEmpty(fixedFieldList)) {
            fixedFieldList = new ArrayList<>();
        }
        if (PrintUtil.isNotEmpty(fixFieldList)) {
            fixedFieldList.addAll(fixFieldList);
        }
        return fixedFieldList;
    }

    /**
     * Resolves one date or organization field to display text; any other type, a null field or an
     * empty fieldId gives "".
     */
    @Override
    public String findContentByFieldInfo(PrintFieldInfo fieldInfo, SimpleEmployee employee) {
        if (PrintUtil.isNotEmpty(fieldInfo) && PrintUtil.isNotEmpty(fieldInfo.getFieldId())) {
            String fieldId = fieldInfo.getFieldId();
            if ("date".equals(fieldInfo.getType())) {
                return AggregationHtmlUtil.findDateContentByFieldId(fieldId);
            } else if ("organize".equals(fieldInfo.getType())) {
                Set<String> set = new HashSet<>();
                set.add(fieldId);
                PrintBaseEntity baseEntity = findDataForOrganize(set, employee);
                // An organization name whose lookup produced nothing, for example when the user's
                // cache record is missing, also falls through to "".
                if (baseEntity.containsKey(fieldId)) {
                    return (String) baseEntity.get(fieldId);
                }
            }
        }
        return "";
    }

    /**
     * 根据字段info 解析模版
     */
    @Override
    public List<PrintFieldInfo> parseLayoutToFieldList(String layout, SimpleEmployee employee) {
        // Returns null when the layout parses to null or to an empty list; otherwise returns the
        // same field objects in the same order, with each code field's config rewritten in place.
        List<PrintFieldInfo> printFieldInfoList = AggregationHtmlUtil.parseLayout(layout);
        if (printFieldInfoList != null) {
            if (PrintUtil.isNotEmpty(printFieldInfoList)) {
                List<PrintFieldInfo> newList = new ArrayList<>();
                for (PrintFieldInfo printFieldInfo : printFieldInfoList) {
                    if ("code".equals(printFieldInfo.getType())) {
                        String config = printFieldInfo.getConfig();
                        if (PrintUtil.isNotEmpty(config)) {
                            JSONObject configJson = JSONObject.parseObject(config);
                            if (configJson.containsKey("codeContent")) {
                                String codeContent = configJson.getString("codeContent");
                                List<String> list = PatternUtil.matcherToList(CODE_FIELD_PATTER, codeContent);
                                if (PrintUtil.isNotEmpty(list)) {
                                    for (String codeField : list) {
                                        String fieldType = CodeFieldTypeConstant.findFieldType(codeField);
                                        String content = "";
                                        String newCodeField = codeField.replace("{", "").replace("}", "");
                                        // Only date and organization placeholders are resolved
                                        // here, each with its own lookup; system and form
                                        // placeholders stay in the text.
                                        if ("date".equals(fieldType)) {
                                            content = AggregationHtmlUtil.findDateContentByFieldId(newCodeField);
                                        } else if ("organize".equals(fieldType)) {
                                            Set<String> set = new HashSet<>();
                                            set.add(newCodeField);
                                            PrintBaseEntity baseEntity = findDataForOrganize(set, employee);
                                            if (baseEntity.containsKey(newCodeField)) {
                                                content = (String) baseEntity.get(newCodeField);
                                            }
                                        }
                                        // An empty result leaves the placeholder untouched, unlike
                                        // parseLayoutFieldData, which deletes it.
                                        if (PrintUtil.isNotEmpty(content)) {
                                            codeContent = codeContent.replace(codeField, content);
                                        }
                                    }
                                }
                                // The config is re-serialized whenever "codeContent" exists, even
                                // if nothing was replaced.
                                configJson.put("codeContent", codeContent);
                                printFieldInfo.setConfig(configJson.toJSONString());
                            }
                        }
                    }
                    newList.add(printFieldInfo);
                }
                return newList;
            }
        }
        return null;
    }

    /**
     * 获取组织机构字段
     */
    private PrintBaseEntity findDataForOrganize(Set<String> organizeList, SimpleEmployee employee) {
        // Builds a map from each requested organization name to its text value; names with no
        // matching branch, or whose lookups fail, are left out of the map rather than mapped to
        // empty strings.
        PrintBaseEntity entity = new PrintBaseEntity();
        if (PrintUtil.isNotEmpty(organizeList)) {
            // The current user's cached record is fetched once by employee.getId(); note that the
            // userId value comes from getEmployeeId instead.
            HrmEmployeeComInfo userInfo = comInfoCache.getCacheById(HrmEmployeeComInfo.class, employee.getId());
            organizeList.forEach(str -> {
                if ("userId".equals(str)) {
                    entity.put(str, PrintUtil.parseString(employee.getEmployeeId()));
                } else if ("subordinate".equals(str)) {
                    List<Long> underlingIds = hrmCommonEmployeeService.getUnderling(employee.getTenantKey(), employee.getId());
                    findEmployeeComInfo(entity, str, underlingIds);
                } else if ("allSubordinate".equals(str)) {
                    findAllSubordinate(employee, entity, str);
                } else if (userInfo != null) {
                    if ("userName".equals(str)) {
                        entity.put(str, userInfo.getUsername());
                    } else if ("manager".equals(str)) {
                        HrmEmployeeComInfo superiorInfo = comInfoCache.getCacheById(HrmEmployeeComInfo.class, userInfo.getSuperior());
                        if (superiorInfo != null) {
                            entity.put(str, superiorInfo.getUsername());
                        }
                    } else if ("workCode".equals(str)) {
                        entity.put(str, userInfo.getJob_num());
                    } else if ("departmentId".equals(str)) {
                        HrmDepartmentComInfo info = comInfoCache.getCacheById(HrmDepartmentComInfo.class, userInfo.getDepartment());
                        if (info != null) {
                            entity.put(str, PrintUtil.parseString(info.getId()));
                        }
                    } else if ("departmentName".equals(str)) {
                        HrmDepartmentComInfo info = comInfoCache.getCacheById(HrmDepartmentComInfo.class, userInfo.getDepartment());
                        if (info != null) {
                            entity.put(str, PrintUtil.parseString(info.getName()));
                        }
                    } else if ("allSubDepartmentId0".equals(str)) {
                        HrmDepartmentComInfo info = comInfoCache.getCacheById(HrmDepartmentComInfo.class, userInfo.getDepartment());
                        if (info != null) {
                            List<Long> allChild = hrmCommonDepartmentService.getAllChild(employee.getTenantKey(), info.getId());
                            findDepartmentComInfoId(entity, str, allChild);
                        }
                    } else if ("allSubDepartmentId1".equals(str)) {
                        HrmDepartmentComInfo info = comInfoCache.getCacheById(HrmDepartmentComInfo.class, userInfo.getDepartment());
                        if (info != null) {
                            List<Long> allChild = hrmCommonDepartmentService.getAllChild(employee.getTenantKey(), info.getId());
                            if (PrintUtil.isEmpty(allChild)) {
                                allChild = new ArrayList<>();
                            }
                            allChild.add(info.getId());
                            findDepartmentComInfoId(entity, str, allChild);
                        }
                    } else if ("allSubDepartmentName1".equals(str)) {
                        HrmDepartmentComInfo info = comInfoCache.getCacheById(HrmDepartmentComInfo.class, userInfo.getDepartment());
                        if (info != null) {
                            List<Long> allChild = hrmCommonDepartmentService.getAllChild(employee.getTenantKey(), info.getId());
                            if (PrintUtil.isEmpty(allChild)) {
                                allChild = new ArrayList<>();
                            }
                            allChild.add(info.getId());
                            findDepartmentComInfo(entity, str, allChild);
                        }
                    } else if ("subCompanyId".equals(str) && PrintUtil.isNotEmpty(userInfo.getDepartment())) {
                        HrmDepartmentComInfo info = comInfoCache.getCacheById(HrmDepartmentComInfo.class, userInfo.getDepartment());
                        if (info != null) {
                            entity.put(str, PrintUtil.parseString(info.getSubcompanyid()));
                        }
                    } else if ("subCompanyName".equals(str) && PrintUtil.isNotEmpty(userInfo.getDepartment())) {
                        findSubCompanyName(entity, userInfo, str);
                    } else if ("allSubCompanyId".equals(str)) {
                        findAllSubCompanyId(employee, entity, userInfo, str);
                    } else if ("allSubCompanyName".equals(str)) {
                        findAllSubCompanyName(employee, entity, userInfo, str);
                    }
                }
            });
        }
        return entity;
    }

    /**
     * Reads the user's department, then reads the sub-company record from the same department
     * cache by the department's sub-company id, and stores its name.
     */
    private void findSubCompanyName(PrintBaseEntity entity, HrmEmployeeComInfo userInfo, String str) {
        HrmDepartmentComInfo info = comInfoCache.getCacheById(HrmDepartmentComInfo.class, userInfo.getDepartment());
        if (info != null) {
            HrmDepartmentComInfo subCompany = comInfoCache.getCacheById(HrmDepartmentComInfo.class, info.getSubcompanyid());
            if (subCompany != null) {
                entity.put(str, PrintUtil.parseString(subCompany.getName()));
            }
        }
    }

    /**
     * Queries the all-subordinates relation for the current employee, takes each link's cid and
     * removes repeats before turning the ids into names.
     */
    private void findAllSubordinate(SimpleEmployee employee, PrintBaseEntity entity, String str) {
        List<Long> allSubordinates = hrmCommonEmployeeService.queryEmpRelationIdsByCondition(HrmEmpRelationCondition.builder()
                .tenantKey(employee.getTenantKey())
                .ids(Collections.singletonList(employee.getId()))
                .relationType(HrmEmpRelationType.all_subordinates)
                .build()).stream().map(HrmEmpLink::getCid).distinct().collect(Collectors.toList());
        findEmployeeComInfo(entity, str, allSubordinates);
    }

    /**
     * Stores the comma-joined ids of the user's sub-company's children followed by the sub-company
     * id itself.
     */
    private void findAllSubCompanyId(SimpleEmployee employee, PrintBaseEntity entity, HrmEmployeeComInfo userInfo, String str) {
        HrmDepartmentComInfo info = comInfoCache.getCacheById(HrmDepartmentComInfo.class, userInfo.getDepartment());
        if (info != null) {
            List<Long> allChild = hrmCommonDepartmentService.getAllChild(employee.getTenantKey(), info.getSubcompanyid());
            if (PrintUtil.isEmpty(allChild)) {
                allChild = new ArrayList<>();
            }
            allChild.add(info.getSubcompanyid());
            findDepartmentComInfoId(entity, str, allChild);
        }
    }

    /**
     * Same id list as findAllSubCompanyId, but stored as comma-joined names.
     */
    private void findAllSubCompanyName(SimpleEmployee employee, PrintBaseEntity entity, HrmEmployeeComInfo userInfo, String str) {
        HrmDepartmentComInfo info = comInfoCache.getCacheById(HrmDepartmentComInfo.class, userInfo.getDepartment());
        if (info != null) {
            List<Long> allChild = hrmCommonDepartmentService.getAllChild(employee.getTenantKey(), info.getSubcompanyid());
            if (PrintUtil.isEmpty(allChild)) {
                allChild = new ArrayList<>();
            }
            allChild.add(info.getSubcompanyid());
            findDepartmentComInfo(entity, str, allChild);
        }
    }

    /**
     * Joins department names with commas in list order; an id with no cached record leaves an
     * empty slot, so ids 1, 2, 3 with 2 missing give "A,,C". Nothing is stored for an empty list.
     */
    private void findDepartmentComInfo(PrintBaseEntity entity, String str, List<Long> list) {
        if (PrintUtil.isNotEmpty(list)) {
            StringBuilder sb = new StringBuilder();
            list.forEach(id -> {
                HrmDepartmentComInfo childInfo = comInfoCache.getCacheById(HrmDepartmentComInfo.class, id);
                sb.append(PrintUtil.isNotEmpty(childInfo) ? childInfo.getName() : "").append(",");
            });
            if (sb.length() > 0) {
                // Removes the trailing comma left by the loop, which always appends one after each
                // entry.
                sb.deleteCharAt(sb.length() - 1);
                entity.put(str, sb.toString());
            }
        }
    }

    /**
     * Joins the raw ids with commas, for example 11, 12 and 10 become "11,12,10", without any
     * cache lookup.
     */
    private void findDepartmentComInfoId(PrintBaseEntity entity, String str, List<Long> list) {
        if (PrintUtil.isNotEmpty(list)) {
            StringBuilder sb = new StringBuilder();
            list.forEach(id -> sb.append(id).append(","));
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                entity.put(str, sb.toString());
            }
        }
    }

    /**
     * Joins employee usernames with commas in list order, leaving an empty slot for an id with no
     * cached record; nothing is stored when the list is empty.
     */
    private void findEmployeeComInfo(PrintBaseEntity entity, String str, List<Long> list) {
        if (PrintUtil.isNotEmpty(list)) {
            StringBuilder sb = new StringBuilder();
            list.forEach(id -> {
                HrmEmployeeComInfo comInfo = comInfoCache.getCacheById(HrmEmployeeComInfo.class, id);
                sb.append(PrintUtil.isNotEmpty(comInfo) ? comInfo.getUsername() : "").append(",");
            });
            log.info("findEmployeeComInfo --> str --> {}", str);
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                entity.put(str, sb.toString());
            }
        }
    }
}
