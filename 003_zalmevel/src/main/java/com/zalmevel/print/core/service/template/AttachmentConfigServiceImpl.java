/*
 * Works out which attachment file IDs a print job should include, and loads the file data for
 * them. listAttachmentConfigDto matches each attachment config to form data by field ID.
 * Main-table fields become a flat ID list, and detail-table fields become a map from row index to
 * IDs. listFileId then walks those DTOs in order: it interleaves consecutive fields of one sub
 * form row by row, expands e-invoice IDs into invoice file IDs over RPC, and repeats each list by
 * its repetition count. getFileDataMap resolves IDs through asynchronous file-service calls. One
 * overload filters by allowed extension and caches a reduced result in a per-employee Redis hash.
 */
package com.zalmevel.print.core.service.template;

import com.google.common.collect.Lists;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.form.component.base.ComponentType;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.form.data.option.FormDataOption;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.framework.spring.annotation.AopClass;
import com.zalmevel.inc.biz.api.rest.BizServiceForThirdRest;
import com.zalmevel.print.bean.domain.template.AttachmentConfig;
import com.zalmevel.print.bean.dto.file.FileConvertDto;
import com.zalmevel.print.bean.dto.pdf.AttachmentConfigDto;
import com.zalmevel.print.core.dao.template.AttachmentConfigDao;
import com.zalmevel.print.core.domain.file.PrtSimpleFile;
import com.zalmevel.print.core.redis.PrtRedisCacheKey;
import com.zalmevel.print.core.redis.PrtRedisCacheManager;
import com.zalmevel.print.core.redis.PrtRedisConstant;
import com.zalmevel.print.core.thread.PrtThreadUtil;
import com.zalmevel.teams.core.entity.IdGenerator;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.service.file.PrintFileService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service. The deprecated members forward to the DAO or return fixed empty results, while
 * the ID-collection and file-lookup methods hold the logic.
 */
@AopClass
@Service
public class AttachmentConfigServiceImpl implements AttachmentConfigService {

    private static final Logger log = LoggerFactory.getLogger(AttachmentConfigServiceImpl.class);

    /**
     * Supplies the primary key given to each config in insertBatch.
     */
    @Resource
    private IdGenerator<Long> idGenerator;

    @Resource
    private AttachmentConfigDao attachmentConfigDao;

    @Resource
    private PrintFileService printFileService;

    /**
     * Backs the per-employee hash that caches filtered file lists in
     * getFileDataMap(FileConvertDto, ...).
     */
    @Resource
    private PrtRedisCacheManager redisCacheManager;

    /**
     * Remote service used only by getInvoiceFileIds to expand e-invoice IDs into their file IDs.
     */
    @RpcReference
    private BizServiceForThirdRest bizServiceForThirdRest;

    /**
     * Passed as the first part of the cache field key, so entries built here stay apart from those
     * built by other classes using the same key generator.
     */
    private static final String CURRENT_CLASS_SIMPLE_NAME = "AttachmentConfigServiceImpl";

    @Override
    @Deprecated
    @Transactional(rollbackFor = Exception.class)
    public List<AttachmentConfig> listByByTemplateId(Long templateId, SimpleEmployee employee) {
        // The employee must be non-null, because its tenant key scopes the DAO query.
        return attachmentConfigDao.listByByTemplateId(templateId, employee.getTenantKey());
    }

    @Override
    @Deprecated
    @Transactional(rollbackFor = Exception.class)
    public int insertBatch(FormPrintTemplate formPrintTemplate, SimpleEmployee employee) {
        // The template must already carry its ID, because every prepared config is stamped with
        // it.
        Long templateId = formPrintTemplate.getId();
        List<AttachmentConfig> entities = formPrintTemplate.getAttachmentConfigList();
        if (PrintUtil.isEmpty(entities)) {
            return 0;
        }

        List<AttachmentConfig> prepared = new ArrayList<>();
        for (AttachmentConfig entity : entities) {
            // A config without a field ID is skipped, since listAttachmentConfigDto matches
            // configs to form data only by field ID.
            if (PrintUtil.isEmpty(entity.getFieldId())) {
                continue;
            }

            // The incoming entities are changed in place, so after this call the caller's template
            // list holds the generated IDs and audit fields. Delete type 0 is what new rows get.
            entity.setId(idGenerator.generate());
            entity.setCreator(employee);
            entity.setDeleteType(0);
            entity.setCreateTime(new Date());
            entity.setTenantKey(employee.getTenantKey());
            entity.setTemplateId(templateId);
            prepared.add(entity);
        }

        // Skips the DAO call when every config was filtered out, and returns 0 in that case.
        // Otherwise it returns whatever count the DAO reports.
        return prepared.isEmpty() ? 0 : attachmentConfigDao.insertBatch(prepared);
    }

    @Override
    @Deprecated
    @Transactional(rollbackFor = Exception.class)
    public int deleteByTemplateId(Long templateId, int deleteType, SimpleEmployee employee) {
        // Sets the given delete type on the template's configs within the employee's tenant,
        // rather than removing rows here.
        return attachmentConfigDao.updateDeleteTypeByTemplateId(templateId, deleteType, employee.getTenantKey());
    }

    @Override
    @Deprecated
    public void deleteByTemplateIds(List<Long> templateIds, int deleteType, SimpleEmployee employee) {
        // An empty or null list is a no-op, so the DAO never gets an empty ID list.
        if (PrintUtil.isNotEmpty(templateIds)) {
            attachmentConfigDao.deleteByTemplateIds(templateIds, deleteType, employee);
        }
    }

    @Override
    public List<Long> listFileId(Boolean attachmentDeduplication, List<AttachmentConfig> attachmentConfigList, List<FormDataDetail> formDataDetailList, SimpleEmployee employee) {
        List<Long> totalFileIds = new ArrayList<>();

        // Builds the DTOs first; if no config matches any attachment field, the result is an empty
        // mutable list.
        List<AttachmentConfigDto> attachmentConfigDtoList = listAttachmentConfigDto(attachmentConfigList, formDataDetailList, employee);

        if (PrintUtil.isEmpty(attachmentConfigDtoList)) {
            return totalFileIds;
        }

        return listFileId(attachmentDeduplication, attachmentConfigDtoList, employee);
    }

    @Override
    @Deprecated
    public List<Long> listFileId(List<AttachmentConfig> attachmentConfigList, List<FormDataDetail> formDataDetailList, SimpleEmployee employee) {
        // Deprecated overloads return Collections.emptyList(), which is immutable, so callers must
        // not add to the result.
        return Collections.emptyList();
    }

    @Override
    @Deprecated
    public List<Long> listFileId(List<AttachmentConfigDto> attachmentConfigDtoList, SimpleEmployee employee) {
        return Collections.emptyList();
    }

    /**
     * 本地附件去重
     *
     * @param attachmentDeduplication 去重开关
     * @param fileIds                 附件列表
     * @param invoiceAddedSet         已收集电子发票
     */
    private List<Long> attachmentDeduplication(boolean attachmentDeduplication, List<Long> fileIds, Set<Long> invoiceAddedSet) {
        // When the switch is on, an ID is kept only the first time it is seen in this list or in
        // any earlier list sharing invoiceAddedSet. Example: set {5}, fileIds [5,7,7] gives [7],
        // and the set becomes {5,7}. When the switch is off, the input list is returned as is and
        // the set is untouched.
        if (attachmentDeduplication) {
            // 去除重复电子发票
            List<Long> newFileIds = new ArrayList<>();
            for (Long fileId : fileIds) {
                if (!invoiceAddedSet.contains(fileId)) {
                    newFileIds.add(fileId);
                    invoiceAddedSet.add(fileId);
                }
            }
            fileIds = newFileIds;
        }
        return fileIds;
    }

    @Override
    @Deprecated
    public int deleteAttachmentConfigByTemplateId(Long templateId, int deleteType, SimpleEmployee employee) {
        return deleteByTemplateId(templateId, deleteType, employee);
    }

    @Override
    @Deprecated
    public List<AttachmentConfig> queryAttachmentConfigListByTemplateId(Long templateId, SimpleEmployee employee) {
        return listByByTemplateId(templateId, employee);
    }

    @Override
    public Map<Long, FileData> getFileDataMap(List<Long> fileIdList, SimpleEmployee employee) {
        // Returns an empty mutable map for empty input; entries are keyed by the ID on each
        // returned FileObj.
        Map<Long, FileData> fileDataMap = new HashMap<>(8);
        if (PrintUtil.isEmpty(fileIdList)) {
            return fileDataMap;
        }

        // All lookups are started before any is awaited. get() then blocks on each in turn, so the
        // total wait is about that of the slowest call.
        List<CompletableFuture<FileData>> futureFileDataList = getFileDataMapNoCache(fileIdList, employee);
        if (!futureFileDataList.isEmpty()) {
            for (CompletableFuture<FileData> completableFuture : futureFileDataList) {
                try {
                    FileData fileData = completableFuture.get();
                    if (fileData == null) {
                        continue;
                    }
                    fileDataMap.put(fileData.getFileObj().getId(), fileData);
                } catch (Exception e) {
                    // A failed lookup is logged and skipped, so the map can hold fewer entries
                    // than there were requested IDs.
                    log.error("com.zalmevel.print.core.service.template.AttachmentConfigServiceImpl.getFileDataMapNoCache ZB_ERROR", e);
                }
            }
        }

        return fileDataMap;
    }

    @Override
    @Deprecated
    public Map<Long, FileData> getFileDataMap(String attachmentAllowTypes, List<Long> fileIdList, SimpleEmployee employee) {
        // This deprecated overload returns null rather than an empty map, so callers must check
        // for null.
        return null;
    }

    @Override
    public Map<Long, FileData> getFileDataMap(FileConvertDto fileConvertDto, SimpleEmployee employee) {
        Map<Long, FileData> fileDataMap = new HashMap<>(8);
        if (fileConvertDto == null) {
            return fileDataMap;
        }

        // Nothing is fetched or cached unless both the ID list and the allowed-types string are
        // non-empty. The employee must be non-null from here on.
        if (PrintUtil.isEmpty(fileConvertDto.getFileIdList()) || PrintUtil.isEmpty(fileConvertDto.getAttachmentAllowTypes())) {
            return fileDataMap;
        }

        // The field key covers employee, tenant, the exact ID list and the type filter, so a
        // different list order or filter gets its own cache entry.
        String key = PrtRedisCacheKey.generateSecureKey(
                CURRENT_CLASS_SIMPLE_NAME,
                "getFileDataMap",
                employee.getId(),
                employee.getTenantKey(),
                fileConvertDto.getFileIdList(),
                fileConvertDto.getAttachmentAllowTypes());

        // The hash is per employee and the field is the key above. Only null counts as a miss; a
        // cached empty list is a hit and yields an empty map.
        List<PrtSimpleFile> prtSimpleFileList = redisCacheManager.hgetGeneric("print:attachment:fileDataMap:key:" + employee.getId(), key);
        if (prtSimpleFileList == null) {
            prtSimpleFileList = new ArrayList<>();
            List<CompletableFuture<FileData>> futureFileDataList = getFileDataMapNoCache(fileConvertDto.getFileIdList(), employee);
            if (!futureFileDataList.isEmpty()) {
                // The allowed types are split on commas and compared verbatim with the lowercased
                // extension. For example, "pdf,docx" matches a file with extension "PDF", but an
                // entry written as " docx" or "DOCX" never matches.
                Set<String> attachmentAllowTypesSet = new HashSet<>(Arrays.asList(fileConvertDto.getAttachmentAllowTypes().split(",")));
                for (CompletableFuture<FileData> completableFuture : futureFileDataList) {
                    try {
                        // 获取数据
                        FileData fileData = completableFuture.get();
                        if (fileData == null) {
                            continue;
                        }
                        FileObj fileObj = fileData.getFileObj();

                        // 过滤掉不是允许打印的文件
                        String extName = fileObj.getExtName().toLowerCase();
                        if (!attachmentAllowTypesSet.contains(extName)) {
                            continue;
                        }

                        // 返回到集合里
                        fileDataMap.put(fileObj.getId(), fileData);

                        // 添加到缓存里数据构建
                        prtSimpleFileList.add(new PrtSimpleFile.Builder()
                                .id(fileObj.getId())
                                .fileId(fileObj.getFileid())
                                .size(fileObj.getSize())
                                .name(fileObj.getName())
                                .loadUrl(fileData.getLoadUrl())
                                .build());
                    } catch (Exception e) {
                        log.error("com.zalmevel.print.core.service.template.AttachmentConfigServiceImpl.getFileDataMapNoCache ZB_ERROR", e);
                    }
                }
            }

            // 放入缓存
            redisCacheManager.hsetGeneric(
                    "print:attachment:fileDataMap:key:" + employee.getId(),
                    key,
                    prtSimpleFileList,
                    PrtRedisConstant.KEY_EXPIRE_TIME_TWO_MINUTE.intValue());
        }

        // 使用缓存数据构建返回数据集合
        if (!prtSimpleFileList.isEmpty() && fileDataMap.isEmpty()) {
            for (PrtSimpleFile prtSimpleFile : prtSimpleFileList) {
                fileDataMap.put(prtSimpleFile.getId(), PrtSimpleFile.convertFileData(prtSimpleFile));
            }
        }

        return fileDataMap;
    }

    /**
     * Returns futures without waiting on them. Duplicate IDs are dropped first, and because a
     * HashSet is used, the futures are not in input order.
     */
    private List<CompletableFuture<FileData>> getFileDataMapNoCache(List<Long> fileIdList, SimpleEmployee employee) {
        List<CompletableFuture<FileData>> fileDataList = new ArrayList<>();
        if (PrintUtil.isEmpty(fileIdList)) {
            return fileDataList;
        }

        List<CompletableFuture<FileData>> futureFileDataList = new ArrayList<>();
        Set<Long> fileIdSet = new HashSet<>(fileIdList);
        for (Long fileId : fileIdSet) {
            // The RPC parameters are read on the calling thread and handed to each async lookup;
            // the second argument is always null here.
            CompletableFuture<FileData> fileFuture = printFileService.asyncFindFileData(fileId, null, PrtThreadUtil.getRpcParam(), employee);
            futureFileDataList.add(fileFuture);
        }
        return futureFileDataList;
    }

    @Override
    public List<Long> listFileId(Boolean attachmentDeduplication, List<AttachmentConfigDto> attachmentConfigDtoList, SimpleEmployee employee) {
        // Output order follows DTO order. IDs may repeat, through repetition counts or when the
        // switch is off, and deduplication affects only e-invoice fields.
        List<Long> totalFileIds = new ArrayList<>();
        if (PrintUtil.isNotEmpty(attachmentConfigDtoList)) {
            Set<Long> invoiceSet = new HashSet<>();

            // affectRow counts how many DTOs right after i share its sub form. The loop step of
            // affectRow + 1 skips that whole group after it has been handled.
            int affectRow;
            // 明细表字段按连续的同一明细表分组，按行交替收集
            for(int i = 0; i < attachmentConfigDtoList.size(); i += affectRow + 1) {
                AttachmentConfigDto attachmentConfigDto = attachmentConfigDtoList.get(i);
                affectRow = 0;
                if (PrintUtil.isNotEmpty(attachmentConfigDto.getSubFormId())) {
                    affectRow = this.getAffectRow(i, attachmentConfigDtoList);
                    // The highest row key across the group sets how many rows are walked. If no
                    // DTO in the group has a map, maxIndex is 0 and the group adds nothing.
                    Long maxIndex = this.getMaxIndexOfAffectRow(i, attachmentConfigDtoList, affectRow);

                    // Rows are read under keys 1 to maxIndex, with the group's fields inside each
                    // row, so the output interleaves by row. Example: field A has rows {1:[a1],
                    // 2:[a2]} and field B has {1:[b1]}; this gives a1, b1, a2, and with A's
                    // repetition at 2 it gives a1, a1, b1, a2, a2.
                    for(long j = 0L; j < maxIndex; ++j) {
                        for(int k = 0; k <= affectRow; ++k) {
                            AttachmentConfigDto configDto = attachmentConfigDtoList.get(i + k);
                            String type = configDto.getType();
                            Map<Long, List<Long>> subFieldFileIdsMap = configDto.getSubFieldFileIdsMap();
                            if (PrintUtil.isNotEmpty(subFieldFileIdsMap)) {
                                List<Long> fileIds = subFieldFileIdsMap.get(j + 1L);
                                if (PrintUtil.isNotEmpty(fileIds)) {
                                    // E-invoice IDs are deduplicated against invoiceSet before
                                    // expansion, so the check applies to the invoice IDs
                                    // themselves, not to the file IDs the RPC returns.
                                    if (ComponentType.EinvoiceComponent.toString().equalsIgnoreCase(type)) {
                                        fileIds = this.getInvoiceFileIds(this.attachmentDeduplication(attachmentDeduplication, fileIds, invoiceSet));
                                    }

                                    if (PrintUtil.isNotEmpty(fileIds)) {
                                        // Each list is appended repetition times; a repetition of
                                        // 0 or less adds nothing.
                                        for(int l = 0; l < configDto.getRepetition(); ++l) {
                                            totalFileIds.addAll(fileIds);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A main-table DTO uses its flat list, with the same e-invoice handling and
                    // repetition as a detail row.
                    List<Long> fileIdList = attachmentConfigDto.getFileIdList();
                    String type = attachmentConfigDto.getType();
                    if (PrintUtil.isNotEmpty(fileIdList)) {
                        if (ComponentType.EinvoiceComponent.toString().equalsIgnoreCase(type)) {
                            fileIdList = this.getInvoiceFileIds(this.attachmentDeduplication(attachmentDeduplication, fileIdList, invoiceSet));
                        }

                        if (PrintUtil.isNotEmpty(fileIdList)) {
                            for(int l = 0; l < attachmentConfigDto.getRepetition(); ++l) {
                                totalFileIds.addAll(fileIdList);
                            }
                        }
                    }
                }
            }
        }

        return totalFileIds;
    }

    /**
     * Returns the largest row key found in the maps of DTOs currentIndex through currentIndex +
     * affectedRow, or 0 when none has entries.
     */
    private Long getMaxIndexOfAffectRow(int currentIndex, List<AttachmentConfigDto> attachmentConfigList, int affectedRow) {
        long maxDataIndex = 0L;

        for(int i = 0; i <= affectedRow; ++i) {
            AttachmentConfigDto nextAttachmentConfigDto = attachmentConfigList.get(currentIndex + i);
            Map<Long, List<Long>> subFieldFileIdsMap = nextAttachmentConfigDto.getSubFieldFileIdsMap();
            if (PrintUtil.isNotEmpty(subFieldFileIdsMap)) {
                for (Long index : subFieldFileIdsMap.keySet()) {
                    maxDataIndex = maxDataIndex >= index ? maxDataIndex : index;
                }
            }
        }

        return maxDataIndex;
    }

    /**
     * Counts consecutive DTOs after currentIndex with the same non-empty sub form ID, stopping at
     * the first one that differs. Example: sub form IDs [10, 10, null, 10] from index 0 give 1, so
     * the last 10 starts a separate group.
     */
    private int getAffectRow(int currentIndex, List<AttachmentConfigDto> attachmentConfigList) {
        int affectedRow = 0;
        AttachmentConfigDto attachmentConfigDto = attachmentConfigList.get(currentIndex);
        Long subFormId = attachmentConfigDto.getSubFormId();

        for(int i = currentIndex + 1; i < attachmentConfigList.size(); ++i) {
            AttachmentConfigDto nextAttachmentConfigDto = attachmentConfigList.get(i);
            if (!PrintUtil.isNotEmpty(nextAttachmentConfigDto.getSubFormId()) || !nextAttachmentConfigDto.getSubFormId().equals(subFormId)) {
                break;
            }

            ++affectedRow;
        }

        return affectedRow;
    }

    /**
     * 获取电子发票文件
     *
     * @param invoiceIdList 发票fileId集合
     * @return 文件ID
     */
    private List<Long> getInvoiceFileIds(List<Long> invoiceIdList) {
        // Empty input returns an immutable empty list and makes no remote call.
        if (PrintUtil.isEmpty(invoiceIdList)) {
            return Collections.emptyList();
        }

        log.info("电子发票接口入参fileId:{}", invoiceIdList);
        long beginInvoiceTime = System.currentTimeMillis();
        // A single remote call carries all IDs. The response maps each invoice ID to its file IDs
        // as strings.
        WeaResult<Map<Long, List<String>>> invoiceFilesResult = bizServiceForThirdRest.getInvoiceFilesIds(invoiceIdList.toArray(new Long[0]));
        List<Long> invoiceFileIdList = new ArrayList<>();
        // A null result or empty data yields an empty list, and no timing is logged.
        if (!PrintUtil.isEmpty(invoiceFilesResult) && !PrintUtil.isEmpty(invoiceFilesResult.getData())) {
            Map<Long, List<String>> invoiceFileIdsMap = invoiceFilesResult.getData();
            // The output follows the input order; an ID missing from the response contributes
            // nothing.
            invoiceIdList.forEach(fileId -> {
                List<String> invoiceFileIds = invoiceFileIdsMap.get(fileId);
                if (PrintUtil.isNotEmpty(invoiceFileIds)) {
                    invoiceFileIds.forEach(invoiceFileId -> {
                        invoiceFileIdList.add(PrintUtil.parseLong(invoiceFileId));
                    });
                }
            });

            log.info("电子发票文件ID结束" + (System.currentTimeMillis() - beginInvoiceTime));

            return invoiceFileIdList;
        }
        return invoiceFileIdList;
    }

    /**
     * 获取表单中设置的附件
     *
     * @param formDataDetail formDataDetail
     * @return 附件ID集合
     */
    private List<Long> listAttachmentFileIds(FormDataDetail formDataDetail) {
        // The component key must equal an enum constant name exactly, because valueOf is
        // case-sensitive. Unknown keys are logged and give an empty list.
        String componentKey = formDataDetail.getFormField().getComponentKey();
        List<Long> valueList = new ArrayList<>();
        ComponentType componentType;

        try {
            componentType = ComponentType.valueOf(componentKey);
        } catch (IllegalArgumentException e) {
            log.error("表单字段转化失败枚举类失败: " + componentKey, e);
            return valueList;
        }

        // Non-attachment components give an empty list, as does an attachment type covered by none
        // of the branches below.
        if (!AttachmentConfigUtil.ATTACHMENT_COMPONENT_TYPE_SET.contains(componentType)) {
            return valueList;
        }

        List<FormDataOption> dataOptionList = formDataDetail.getDataOptions();
        if (PrintUtil.isEmpty(dataOptionList)) {
            return valueList;
        }

        // 封装附件ID
        if (ComponentType.ImageComponent.toString().equals(componentKey)) {
            for (FormDataOption formDataOption : dataOptionList) {
                valueList.add(PrintUtil.parseLong(formDataOption.getOptionId()));
            }
        } else if (ComponentType.ImageRadioBox.toString().equals(componentKey) || ComponentType.ImageCheckBox.toString().equals(componentKey)) {
            for (FormDataOption formDataOption : dataOptionList) {
                valueList.add(formDataOption.getTargetId());
            }
        } else if (ComponentType.FileComponent.toString().equalsIgnoreCase(componentKey) || ComponentType.EinvoiceComponent.toString().equalsIgnoreCase(componentKey)) {
            for (FormDataOption dataOption : dataOptionList) {
                valueList.add(PrintUtil.parseLong(dataOption.getOptionId()));
            }
        }
        return valueList;
    }

    @Override
    public List<AttachmentConfigDto> listAttachmentConfigDto(List<AttachmentConfig> attachmentConfigList, List<FormDataDetail> formDataDetailList, SimpleEmployee employee) {
        List<AttachmentConfigDto> attachmentConfigDtoList = new ArrayList<>();
        // Both lists must be non-empty; the result holds one DTO for each config that has matching
        // form data.
        if (PrintUtil.isEmpty(attachmentConfigList) || PrintUtil.isEmpty(formDataDetailList)) {
            return attachmentConfigDtoList;
        }

        // 封装fieldID 和 form
        Map<Long, List<FormDataDetail>> formDataMap = new HashMap<>(8);
        if (PrintUtil.isNotEmpty(formDataDetailList)) {
            for (FormDataDetail formDataDetail : formDataDetailList) {
                String componentKey = formDataDetail.getFormField().getComponentKey();

                ComponentType componentType;
                try {
                    componentType = ComponentType.valueOf(componentKey);
                } catch (IllegalArgumentException e) {
                    log.error("表单字段转化失败枚举类失败: " + componentKey, e);
                    continue;
                }

                if (AttachmentConfigUtil.ATTACHMENT_COMPONENT_TYPE_SET.contains(componentType)) {
                    List<FormDataDetail> dataDetails = formDataMap.get(formDataDetail.getFormField().getId());
                    if (dataDetails == null) {
                        formDataMap.put(formDataDetail.getFormField().getId(), Lists.newArrayList(formDataDetail));
                    } else {
                        dataDetails.add(formDataDetail);
                    }
                }
            }
        }

        // 循环匹配参数
        for (AttachmentConfig attachmentConfig : attachmentConfigList) {
            Long fieldId = attachmentConfig.getFieldId();
            List<FormDataDetail> formDataList = formDataMap.get(fieldId);
            // Configs with no matching details are skipped, so DTO positions do not line up with
            // config positions.
            if (PrintUtil.isEmpty(formDataList)) {
                continue;
            }

            AttachmentConfigDto attachmentConfigDto = new AttachmentConfigDto();
            attachmentConfigDto.setRepetition(attachmentConfig.getRepetition());

            for (FormDataDetail dataDetail : formDataList) {
                // The type is set again for each detail; all details here share one field, so the
                // last value stands.
                attachmentConfigDto.setType(dataDetail.getFormField().getComponentKey());

                // A detail belonging to a sub form is stored under its row index; a repeated row
                // index replaces the earlier IDs.
                if (PrintUtil.isNotEmpty(dataDetail.getSubForm())) {
                    // 明细表
                    attachmentConfigDto.setSubFormId(dataDetail.getSubForm().getId());
                    Map<Long, List<Long>> subFieldFileIdsMap = attachmentConfigDto.getSubFieldFileIdsMap();
                    if (subFieldFileIdsMap == null) {
                        Map<Long, List<Long>> subFiledFileIdMap = new HashMap<>(8);
                        subFiledFileIdMap.put(dataDetail.getDataIndex(), listAttachmentFileIds(dataDetail));
                        attachmentConfigDto.setSubFieldFileIdsMap(subFiledFileIdMap);
                    } else {
                        subFieldFileIdsMap.put(dataDetail.getDataIndex(), listAttachmentFileIds(dataDetail));
                    }
                } else {
                    // 主表
                    attachmentConfigDto.setFileIdList(listAttachmentFileIds(dataDetail));
                }
            }
            attachmentConfigDtoList.add(attachmentConfigDto);
        }

        return attachmentConfigDtoList;
    }

}
