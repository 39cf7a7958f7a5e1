/*
 * Produces print files for records and merges batches of them into one uploaded PDF. getPrintData
 * either runs the work inline or, when a queue name is given, runs it on the PrtBatchPrintDataPool
 * executor and sends the resulting file ID to that queue. batchPrintData reads the batch's JSON
 * entries, starts one pooled task per entry, waits for them in entry order and passes the file IDs
 * to mergeFilesToPdf, which fetches, creates, merges and uploads the files. Each pooled task sets
 * the caller's thread RPC parameter and removes it in finally, because pool threads are reused.
 */
package com.zalmevel.print.mvc.service.data;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalmevel.common.async.bean.AsyncBean;
import com.zalmevel.common.async.producer.client.AsyncClient;
import com.zalmevel.common.i18n.label.SystemEnv;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.common.pdf.PdfUtils;
import com.zalmevel.common.print.util.lang.Assert;
import com.zalmevel.common.util.MimeTypeUtil;
import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.param.RemoteUploadParam;
import com.zalmevel.framework.spring.annotation.AopClass;
import com.zalmevel.framework.spring.context.CustomizeSpringContextHolder;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.field.PrintFieldInfo;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlFieldDto;
import com.zalmevel.print.bean.util.template.TemplateTypeUtil;
import com.zalmevel.print.core.thread.PrtThreadRpcParam;
import com.zalmevel.print.core.thread.PrtThreadUtil;
import com.zalmevel.print.mvc.dto.data.PrtDataDto;
import com.zalmevel.print.mvc.dto.data.PrtDataParam;
import com.zalmevel.print.mvc.dto.mssage.PrtMqBaseMessage;
import com.zalmevel.print.mvc.service.aggregation.html.AggregationHtmlService;
import com.zalmevel.print.mvc.service.design.excel.DesignExcelService;
import com.zalmevel.print.mvc.service.remote.PrtMvcCallPrintService;
import com.zalmevel.teams.domain.EntityType;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.batchPrint.FormPrintBatchPrintInfo;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.exception.PrintException;
import com.zalmevel.teams.print.service.file.PrintFileService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@AopClass
public class PrtDataServiceImpl implements PrtDataService {
    private static final Logger log = LoggerFactory.getLogger(PrtDataServiceImpl.class);

    @Resource
    private PrtMvcCallPrintService printCallService;

    @Resource
    private DesignExcelService designExcelService;

    @Resource
    private PrintFileService printFileService;

    @Resource
    private AsyncClient asyncClient;

    @Resource
    private AggregationHtmlService aggregationHtmlService;

    /**
     * One shared Jackson mapper, used to read the batch's data list.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    @Override
    public PrtDataDto getPrintData(PrtDataParam param, SimpleEmployee employee) throws PrintException {

        // With a queue configured, the call returns null at once and the work finishes in the
        // background; errors there are only logged, and no message is sent. Without a queue, the
        // result is returned directly.
        if (PrintUtil.isNotEmpty(param.getMqMsgConfig()) && PrintUtil.isNotEmpty(param.getMqMsgConfig().getQueueName())) {
            // The RPC parameter lives on the calling thread, so it is read here and set again
            // inside the task, which runs on a pool thread.
            PrtThreadRpcParam rpcParam = PrtThreadUtil.getRpcParam();

            CompletableFuture.supplyAsync(() -> {
                try {
                    PrtThreadUtil.setRpcParam(rpcParam);
                    PrtDataDto dataDto = getPrintData(param, null, employee);
                    sendMsg(param.getMqMsgConfig().getQueueName(), dataDto);
                } catch (Exception e) {
                    log.error("PrtDataServiceImpl#getPrintData error:{}", e.getMessage(), e);
                } finally {
                    PrtThreadUtil.removeRpcParam();
                }
                return null;
            }, (Executor) CustomizeSpringContextHolder.getBean("PrtBatchPrintDataPool"));
            log.info("PrtDataServiceImpl#getPrintData end");
        } else {
            return getPrintData(param, null, employee);
        }
        return null;
    }

    /**
     * Only a non-empty result is published, with its file ID as the message field.
     */
    private void sendMsg(String queue, PrtDataDto dto) {
        if (PrintUtil.isNotEmpty(dto)){
            AsyncBean<PrtMqBaseMessage> asyncBean = new AsyncBean<>();
            asyncBean.setQueue(queue);
            PrtMqBaseMessage msg = new PrtMqBaseMessage();
            msg.setField(dto.getFileId());
            asyncBean.setMessage(msg);
            asyncClient.send(asyncBean);
            log.info("PrtDataServiceImpl#sendMsg success");
        }
    }

    /**
     * A supplied template skips the remote lookup; the batch path relies on this for its cached
     * templates. Only design-excel and design-flow templates produce data. Any other type, or a
     * template that is not found, yields null.
     */
    private PrtDataDto getPrintData(PrtDataParam param, FormPrintTemplate template, SimpleEmployee employee) throws PrintException {
        if (PrintUtil.isEmpty(template)) {
            template = printCallService.getPrintTemplateById(param.getTemplateId(), employee);
        }
        if (PrintUtil.isNotEmpty(template)
                && (TemplateTypeUtil.isDesignExcel(template.getType())
                || TemplateTypeUtil.isDesignFlow(template.getType()))) {
            return designExcelService.getPrintData(param, template, employee);
        }
        return null;
    }

    @Override
    public PrtDataDto batchPrintData(PrtDataParam param, SimpleEmployee employee) throws JsonProcessingException {
        Assert.notEmpty("params is null", param.getBatchId());
        FormPrintBatchPrintInfo batchPrintInfo = printCallService.getBatchPrintInfoById(param.getBatchId(), employee);
        if (PrintUtil.isNotEmpty(batchPrintInfo)
                && PrintUtil.isNotEmpty(batchPrintInfo.getDataList())) {
            // Invalid JSON throws JsonProcessingException to the caller. A payload that is not an
            // array leads to a null result.
            JsonNode dataList = mapper.readTree(batchPrintInfo.getDataList());
            if (dataList != null && dataList.isArray()) {
                List<Long> fileIdList = new ArrayList<>();
                Map<Long, FormPrintTemplate> templateMap = new HashMap<>();

                Iterator<JsonNode> iterator = dataList.elements();
                List<CompletableFuture<PrtDataDto>> printDatas = new ArrayList<>();
                while (iterator.hasNext()) {
                    JsonNode element = iterator.next();
                    // Only the module comes from the batch request. IDs, flags and URL come from
                    // the entry, and Jackson's asLong gives 0 for a value that is not numeric.
                    PrtDataParam prtDataParam = new PrtDataParam();
                    prtDataParam.setDataId(element.get("dataId").asLong());
                    Long templateId = element.get("templateId").asLong();
                    prtDataParam.setTemplateId(templateId);
                    prtDataParam.setTargetId(element.get("targetId").asLong());
                    prtDataParam.setModule(param.getModule());
                    // 控制附件是否去重配置
                    JsonNode attachmentDeduplication = element.get("attachmentDeduplication");
                    // An absent flag means no attachment deduplication; an absent dataUrl becomes
                    // empty text.
                    if (attachmentDeduplication == null) {
                        prtDataParam.setAttachmentDeduplication(false);
                    } else {
                        prtDataParam.setAttachmentDeduplication(attachmentDeduplication.asBoolean());
                    }
                    prtDataParam.setDataUrl(element.has("dataUrl") ? element.get("dataUrl").asText() : "");

                    FormPrintTemplate template;
                    // Templates are cached per call, keyed by template ID, so ten entries sharing
                    // one template cause a single remote lookup. A null lookup result is cached
                    // too and is not retried.
                    if (templateMap.containsKey(templateId)) {
                        template = templateMap.get(templateId);
                    } else {
                        template = printCallService.getPrintTemplateById(templateId, employee);
                        templateMap.put(templateId, template);
                    }
                    FormPrintTemplate finalTemplate = template;
                    PrtThreadRpcParam rpcParam = PrtThreadUtil.getRpcParam();

                    // All tasks start before any is awaited, so the entries run in parallel. A
                    // PrintException inside a task makes it return null.
                    printDatas.add(CompletableFuture.supplyAsync(() -> {
                        try {
                            PrtThreadUtil.setRpcParam(rpcParam);
                            return getPrintData(prtDataParam, finalTemplate, employee);
                        } catch (PrintException e1) {
                            log.error("PrtDataService#getPrintData error:{}", e1.getMessage(), e1);
                        } finally {
                            PrtThreadUtil.removeRpcParam();
                        }
                        // 返回默认值或处理异常的值
                        return null;
                    }, (Executor) CustomizeSpringContextHolder.getBean("PrtBatchPrintDataPool")));
                }
                // 批量获取打印数据
                if (PrintUtil.isNotEmpty(printDatas)) {
                    // Waiting in list order keeps file IDs in entry order. Entries that return
                    // null or fail are dropped: for entries A, B and C where B fails, the list is
                    // [idA, idC].
                    for (CompletableFuture<PrtDataDto> printData : printDatas) {
                        try {
                            PrtDataDto prtDataDto = printData.get();
                            if (PrintUtil.isNotEmpty(prtDataDto)) {
                                fileIdList.add(prtDataDto.getFileId());
                            }
                        } catch (Exception e) {
                            log.error("Prt:异步获取printData数据失败", e);
                        }
                    }
                }
                // The print log is saved only when a merged PDF was uploaded; otherwise the method
                // returns null.
                Long pdfFileId = mergeFilesToPdf(fileIdList, employee);
                if (PrintUtil.isNotEmpty(pdfFileId)) {
                    printCallService.savePrintLogByBatchId(param.getBatchId(), param.getIp(), param.getModule(), employee);
                    PrtDataDto prtDataDto = new PrtDataDto();
                    prtDataDto.setFileId(pdfFileId);
                    return prtDataDto;
                }
            }
        }
        return null;
    }

    /**
     * 获取页眉页脚可选字段，并追加页码与总页数
     */
    @Override
    public PrintBaseEntity listHeaderFooterField(AggregationHtmlFieldDto dto, SimpleEmployee employee) throws PrintException {
        // The added entries use the IDs pageNumber and totalPageNumber, which the PDF config
        // service replaces with page tokens. Every entry whose field ID is fixFieldList receives
        // both.
        PrintBaseEntity printBaseEntity = aggregationHtmlService.listCodeField(dto, employee);
        List<PrintFieldInfo> listType = (List<PrintFieldInfo>) printBaseEntity.get("listType");
        for (PrintFieldInfo printFieldInfo : listType) {
            if ("fixFieldList".equals(printFieldInfo.getFieldId())) {
                List<PrintFieldInfo> fixFieldList = printFieldInfo.getData();
                // A missing data list is replaced by a new one and stored back before the
                // additions, so the added entries stay attached to the group.
                fixFieldList = fixFieldList == null ? new ArrayList<>() : fixFieldList;
                printFieldInfo.setData(fixFieldList);
                fixFieldList.add(new PrintFieldInfo("pageNumber", SystemEnv.getHtmlLabelName(266873L, "页码") + "(1,2,3...)"));
                fixFieldList.add(new PrintFieldInfo("totalPageNumber", SystemEnv.getHtmlLabelName(266874L, "总页数")));
            }
        }
        // The same list object goes back under listType; its entries were changed in place.
        printBaseEntity.put("listType", listType);
        return printBaseEntity;
    }

    /**
     * 合并pdf文件
     */
    private Long mergeFilesToPdf(List<Long> fileIdList, SimpleEmployee employee) {

        // Works in two stages: every file-data fetch starts first, then each fetch is awaited in
        // order and its local file creation starts. The file futures then go to the merge utility.
        // A fetch that fails or returns null is skipped. The result is the uploaded file's ID, or
        // null when there is no merged file or no upload result.
        PrtThreadRpcParam rpcParam = PrtThreadUtil.getRpcParam();
        List<Future<FileData>> fileDataListFuture = new ArrayList<>();
        if (PrintUtil.isNotEmpty(fileIdList)) {
            for (Long fileId : fileIdList) {
                // 异步获取文件数据
                CompletableFuture<FileData> fileFuture = printFileService.asyncFindFileData(fileId, null, rpcParam, employee);
                fileDataListFuture.add(fileFuture);
            }
        }
        List<CompletableFuture<File>> fileListFuture = new ArrayList<>();
        if (PrintUtil.isNotEmpty(fileDataListFuture)) {
            // Because the fetches are awaited in order, an item's file creation starts only after
            // its own fetch ends, while later fetches keep running.
            for (Future<FileData> fileDataFuture : fileDataListFuture) {
                FileData fileData = null;
                try {
                    fileData = fileDataFuture.get(); // 等待每个Future完成，并获取FileData
                } catch (Exception e) {
                    log.error("Prt:异步获取文件fileData数据异常", e);
                }
                if (fileData == null) {
                    continue;
                }
                CompletableFuture<File> fileFuture = printFileService.asyncCreateFile(fileData, PrtThreadUtil.getRpcParam(), employee);
                fileListFuture.add(fileFuture);
            }
        }
        // 合并文件
        File file = PdfUtils.mergePdfDocumentsAsync(null, fileListFuture);
        if (file != null) {
            // 上传文件获取 fileId 设值返回
            String fileName = System.currentTimeMillis() + ".pdf";
            RemoteUploadParam remoteUploadParam = new RemoteUploadParam(fileName, String.valueOf(file.lastModified()), EntityType.print.toString());
            FileObj fileObj = printFileService.uploadFile(file, MimeTypeUtil.getMimeType(".pdf"), remoteUploadParam, employee);
            if (PrintUtil.isNotEmpty(fileObj)) {
                return fileObj.getFileid();
            }
        }
        return null;
    }

}
