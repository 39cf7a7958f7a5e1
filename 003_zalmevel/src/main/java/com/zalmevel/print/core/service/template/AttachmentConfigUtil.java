/*
 * Picks out which of a template's attachment configurations have data in a print request, and
 * builds one AttachmentConfigDto per matching field, holding the file ids found there.
 * listConfigByDateDetails reads structured FormDataDetail lists. listConfigByDataMap reads a map
 * of JSON strings, splits sub-form fields into rows, and passes each option list to
 * findFileIdListByJson. Both methods return an empty list when either input is empty or nothing
 * matches. Apart from the static final size limits and type sets, the methods share no state.
 */
package com.zalmevel.print.core.service.template;

import com.zalmevel.common.form.component.base.ComponentType;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.form.data.option.FormDataOption;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.common.json.JsonUtil;
import com.zalmevel.print.bean.constant.AttachmentConfigEnum;
import com.zalmevel.print.bean.domain.template.AttachmentConfig;
import com.zalmevel.print.bean.dto.pdf.AttachmentConfigDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Every member is static, so callers use the class without creating an instance.
 */
public class AttachmentConfigUtil implements Serializable {

    private static final long serialVersionUID = -8681187503452976972L;


    /**
     * word,ppt,excel,文档转pdf时支持处理的最大字节数 单位:byte
     * 10M
     */
    public static final Long ATTACHMENT_TO_PDF_MAX_SIZE = 10 * 1024 * 1024L;
    /**
     * word,ppt,excel,文档转pdf时支持处理的最大字节数 单位:byte
     * 2M
     */
    public static final Long OFFICE_TO_PDF_MAX_SIZE = 2 * 1024 * 1024L;
    /**
     * word,ppt,excel,文档转pdf时支持处理的最大字节数 单位:byte
     * 20M
     */
    public static final Long DOC_TO_PDF_MAX_SIZE = 20 * 1024 * 1024L;
    /**
     * 打印设计支持打印的附件类型
     */
    public static final Set<String> ATTACHMENT_TYPE_SUPPORT_FILE = new HashSet<>(Arrays.asList(
            AttachmentConfigEnum.TXT.getValue(),
            AttachmentConfigEnum.PDF.getValue(),
            AttachmentConfigEnum.OFD.getValue(),
            AttachmentConfigEnum.XLS.getValue(),
            AttachmentConfigEnum.XLSX.getValue(),
            AttachmentConfigEnum.DOC.getValue(),
            AttachmentConfigEnum.DOCX.getValue(),
            AttachmentConfigEnum.IMAGE.getValue(),
            AttachmentConfigEnum.JPG.getValue(),
            AttachmentConfigEnum.JPEG.getValue(),
            AttachmentConfigEnum.BMP.getValue(),
            AttachmentConfigEnum.PNG.getValue(),
            AttachmentConfigEnum.TIFF.getValue(),
            AttachmentConfigEnum.GIF.getValue()
    ));
    /**
     * 需要变成图片的附件类型
     */
    public static final Set<AttachmentConfigEnum> ATTACHMENT_TYPE_SUPPORT_IMAGE = new HashSet<>(Arrays.asList(
            AttachmentConfigEnum.JPG,
            AttachmentConfigEnum.JPEG,
            AttachmentConfigEnum.BMP,
            AttachmentConfigEnum.PNG,
            AttachmentConfigEnum.TIFF,
            AttachmentConfigEnum.GIF
    ));
    /**
     * 需要转PDF的文件
     */
    public static final Set<String> ATTACHMENT_TYPE_SUPPORT_OFFICE = new HashSet<>(Arrays.asList(
            AttachmentConfigEnum.XLS.getValue(),
            AttachmentConfigEnum.XLSX.getValue(),
            AttachmentConfigEnum.DOC.getValue(),
            AttachmentConfigEnum.DOCX.getValue(),
            AttachmentConfigEnum.PPT.getValue(),
            AttachmentConfigEnum.PPTX.getValue()
    ));
    /**
     * 转PDF时需要做大小限制的文件类型
     */
    public static final Set<String> ATTACHMENT_TYPE_SUPPORT_DOC = new HashSet<>(Arrays.asList(
            AttachmentConfigEnum.XLS.getValue(),
            AttachmentConfigEnum.XLSX.getValue(),
            AttachmentConfigEnum.DOC.getValue(),
            AttachmentConfigEnum.DOCX.getValue(),
            AttachmentConfigEnum.PPT.getValue(),
            AttachmentConfigEnum.PPTX.getValue()
    ));
    /*** 附件框控件类型 */
    public final static HashSet<ComponentType> ATTACHMENT_COMPONENT_TYPE_SET = new HashSet<>(Arrays.asList(
                    ComponentType.EinvoiceComponent,
                    ComponentType.ImageComponent,
                    ComponentType.FileComponent,
                    ComponentType.ImageRadioBox,
                    ComponentType.ImageCheckBox));

    /**
     * 根据请求中的数据明细筛选配置附件
     *
     * @param detailList 数据明细(必带信息:1.formField 2.formField.id 3.dataOptions 4.dataOptions.optionId)
     * @param configList 附件配置
     */
    public static List<AttachmentConfigDto> listConfigByDateDetails(List<FormDataDetail> detailList, List<AttachmentConfig> configList) {
        // Both inputs must be non-empty; otherwise control falls through to the empty list at the
        // end.
        if (PrintUtil.isNotEmpty(configList) && PrintUtil.isNotEmpty(detailList)) {
            // Keeps the config order and any repeats, so a field id configured twice produces two
            // result entries in the loop below.
            List<Long> fieldIds = configList.stream().map(AttachmentConfig::getFieldId).collect(Collectors.toList());
            if (PrintUtil.isNotEmpty(fieldIds)) {
                // A detail is kept only when its form field and that field's id are present and
                // the id is one of the configured field ids.
                List<FormDataDetail> filterList = detailList
                        .stream()
                        .filter(detail ->
                                PrintUtil.isNotEmpty(detail.getFormField()) &&
                                        PrintUtil.isNotEmpty(detail.getFormField().getId()) &&
                                        fieldIds.contains(detail.getFormField().getId())
                        )
                        .collect(Collectors.toList());
                if (PrintUtil.isNotEmpty(filterList)) {
                    // Regroups the surviving details under their field id, so each configured id
                    // can look up all of its details at once.
                    Map<Long, List<FormDataDetail>> detailsByFieldId = PrintUtil.listToMap(filterList, detail -> detail.getFormField().getId());
                    List<AttachmentConfigDto> resultList = new ArrayList<>();
                    // Walks fieldIds rather than the map, so the results follow the configuration
                    // order.
                    fieldIds.forEach(fieldId -> {
                        // 如果配置的字段在请求参数中有值
                        if (detailsByFieldId.containsKey(fieldId)) {
                            List<FormDataDetail> formDataDetails = detailsByFieldId.get(fieldId);
                            if (PrintUtil.isNotEmpty(formDataDetails)) {
                                AttachmentConfigDto attachmentConfigDto = new AttachmentConfigDto();
                                attachmentConfigDto.setFieldId(fieldId);
                                // Type and title come from the first detail in the group, on the
                                // assumption that every detail of one field carries the same form
                                // field.
                                attachmentConfigDto.setType(formDataDetails.get(0).getFormField().getComponentKey());
                                attachmentConfigDto.setTitle(formDataDetails.get(0).getFormField().getTitle());
                                List<Long> fileIdList = new ArrayList<>();
                                // Flattens the options of every detail for this field into one
                                // list. As the method's precondition states, dataOptions must be
                                // present on each detail.
                                formDataDetails.forEach(field -> {
                                    List<FormDataOption> dataOptions = field.getDataOptions();
                                    // Each optionId is parsed to a Long; for example, options
                                    // "26638" and "26267" give [26638, 26267].
                                    dataOptions.forEach(option -> fileIdList.add(PrintUtil.parseLong(option.getOptionId())));
                                });
                                attachmentConfigDto.setFileIdList(fileIdList);
                                resultList.add(attachmentConfigDto);
                            }
                        }
                    });
                    return resultList;
                }
            }
        }
        // Reached when there is no config, no detail, no configured field id, or no detail matched
        // a configured field.
        return Collections.emptyList();
    }

    /**
     * 根据请求中的dataMap筛选流程附件字段
     *
     * @param dataMap    流程打印预览请求参数 dataMap
     * @param configList 模板所有附件配置
     */
    public static List<AttachmentConfigDto> listConfigByDataMap(Map<String, String> dataMap, List<AttachmentConfig> configList) {
        if (PrintUtil.isNotEmpty(configList) && PrintUtil.isNotEmpty(dataMap)) {
            // Insertion order follows configList and later sets the order of the results. A
            // repeated field id keeps its first position but takes the last config's values.
            Map<Long, AttachmentConfig> configMap = new LinkedHashMap<>();
            for (AttachmentConfig attachmentConfig : configList) {
                // Configs without a field id cannot be matched to request data, so they are left
                // out.
                if (PrintUtil.isNotEmpty(attachmentConfig.getFieldId())) {
                    configMap.put(attachmentConfig.getFieldId(), attachmentConfig);
                }
            }
            if (PrintUtil.isNotEmpty(configMap)) {
                // 返回结果
                List<AttachmentConfigDto> resultList = new ArrayList<>();
                // resultList排序后临时配置
                Map<Long, AttachmentConfigDto> tempConfigMap = new LinkedHashMap<>();
                // Only the values are examined; the map keys play no part in matching.
                dataMap.keySet().forEach(key -> {
                    String value = dataMap.get(key);
                    // Values that are empty or are not JSON objects are skipped without error.
                    if (PrintUtil.isNotEmpty(value) && JsonUtil.isJsonObj(value)) {
                        // 请求中fieldItem字段
                        JSONObject dataJson = JSONObject.fromObject(value);
                        // Both keys are required: formFieldId matches the config and componentKey
                        // becomes the DTO type.
                        if (dataJson.has("formFieldId") && dataJson.has("componentKey")) {
                            // 字段id
                            Long formFieldId = dataJson.getLong("formFieldId");
                            // 字段类型key
                            String componentKey = dataJson.getString("componentKey");
                            // Only fields that have an attachment configuration go on to file id
                            // extraction.
                            if (PrintUtil.isNotEmpty(formFieldId) && configMap.containsKey(formFieldId)) {
                                // 附件类字段的文件id
                                List<Long> fileIdList = new ArrayList<>();
                                // 请求中包含的子表字段附件
                                Map<Long, List<Long>> subFieldFileIdsMap = new HashMap<>();
                                // For a sub-form field, contentList holds a JSON array serialized
                                // as a string, with one element per sub-form row, and each row
                                // carries its own optionList.
                                if (dataJson.has("isSubFormField") && dataJson.getBoolean("isSubFormField")) {
                                    // 明细表替换
                                    // 格式 {"isSubFormField":true,"subFormId":4723,"contentList":"[{\"subFormFieldId\":243817,\"componentKey\":\"Upload\",\"controlKey\":\"Upload_2\",\"subFormRecordId\":\"531\",\"optionList\":[{\"optionId\":26638,\"optionName\":\"b910993b5d094e43bf4372\"}]},{\"subFormFieldId\":243817,\"componentKey\":\"Upload\",\"controlKey\":\"Upload_2\",\"subFormRecordId\":\"909\",\"optionList\":[{\"optionId\":26267,\"optionName\":\"0f8137f87d5641ba94d3b8\"}]}]","formFieldId":650511,"componentKey":"Upload","onlyRead":"false","innerPageListFlag":"true"}
                                    // 格式 {"isSubFormField":true,"onlyRead":"false","innerPageListFlag":"true","contentList":"[{\"subFormFieldId\":265720,\"componentKey\":\"Upload\",\"controlKey\":\"Upload_1\",\"subFormRecordId\":\"NEW_1681290742={532}\",\"optionList\":[{\"optionId\":26641,\"optionName\":\"c5e46490a85242c0876146\"}]}]","formFieldId":1299423,"componentKey":"Upload"}
                                    JSONArray array = JSONArray.fromObject(dataJson.getString("contentList"));
                                    for (int i = 0; i < array.size(); i++) {
                                        // A fresh list per row keeps each row's file ids apart for
                                        // subFieldFileIdsMap.
                                        List<Long> subFormFieldIdList = new ArrayList<>();
                                        JSONObject object = array.getJSONObject(i);
                                        findFileIdListByJson(object, subFormFieldIdList);
                                        // The key is the row's index in contentList, so the second
                                        // row is stored under 1L. A row with no options still gets
                                        // an empty list.
                                        subFieldFileIdsMap.put(PrintUtil.parseLong(i + ""), subFormFieldIdList);
                                        // The same ids are also merged into the flat list, which
                                        // decides whether the field yields a DTO at all.
                                        fileIdList.addAll(subFormFieldIdList);
                                    }
                                } else {
                                    // For an ordinary field, the option list sits directly on the
                                    // field's JSON object.
                                    findFileIdListByJson(dataJson, fileIdList);
                                }
                                // A field with no file ids produces no DTO, even though it is
                                // configured.
                                if (PrintUtil.isNotEmpty(fileIdList)) {
                                    // 包含fileIdList
                                    AttachmentConfigDto attachmentConfigDto = new AttachmentConfigDto();
                                    attachmentConfigDto.setFieldId(formFieldId);
                                    attachmentConfigDto.setType(componentKey);
                                    attachmentConfigDto.setFileIdList(fileIdList);
                                    // Repetition is taken from the matching config, not from the
                                    // request.
                                    attachmentConfigDto.setRepetition(configMap.get(formFieldId).getRepetition());
                                    // subFormId is set only when the request carries it; otherwise
                                    // the DTO's field is left untouched.
                                    if (dataJson.containsKey("subFormId")) {
                                        attachmentConfigDto.setSubFormId(dataJson.getLong("subFormId"));
                                    }
                                    // For a field outside a sub-form this is an empty map, never
                                    // null.
                                    attachmentConfigDto.setSubFieldFileIdsMap(subFieldFileIdsMap);
                                    // If two dataMap values name the same formFieldId, the one
                                    // visited later replaces the earlier one.
                                    tempConfigMap.put(formFieldId, attachmentConfigDto);
                                }
                            }
                        }
                    }
                });
                // 根据附件配置的顺序排序
                for (Map.Entry<Long, AttachmentConfig> entry : configMap.entrySet()) {
                    // Re-orders the collected DTOs by configuration order and drops configured
                    // fields that produced nothing.
                    if (tempConfigMap.containsKey(entry.getKey())) {
                        resultList.add(tempConfigMap.get(entry.getKey()));
                    }
                }
                return resultList;
            }
        }
        return Collections.emptyList();
    }

    /**
     * Appends the ids it finds to the caller's list and returns nothing. When there is no
     * optionList, the list is left unchanged.
     */
    private static void findFileIdListByJson(JSONObject dataJson, List<Long> fileIdList) {
        // 目前只处理两种情况 1.普通文件夹 2.电子签章文件夹 正常情况下只有这两种情况
        if (dataJson.has("optionList")) {
            JSONArray optionList = dataJson.getJSONArray("optionList");
            // Each element is one selected file; several elements mean several selections.
            for (int o = 0; o < optionList.size(); o++) {
                // 可能是多选 所以循环
                JSONObject optionObj = optionList.getJSONObject(o);
                // 电子签章文件夹是 targetId
                if (optionObj.has("targetId")) {
                    // When both keys are present, targetId wins; for example,
                    // {"targetId":"5","optionId":"7"} adds 5. An option with neither key is
                    // skipped.
                    fileIdList.add(PrintUtil.parseLong(optionObj.getString("targetId")));
                } else if (optionObj.has("optionId")) {
                    fileIdList.add(PrintUtil.parseLong(optionObj.getString("optionId")));
                }
            }
        }
    }
}
