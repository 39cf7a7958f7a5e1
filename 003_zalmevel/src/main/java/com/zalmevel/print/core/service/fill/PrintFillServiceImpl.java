/*
 * Fills print templates with record data and uploads the results. fillFile loads the template (by
 * id when none is given), fetches its document through getTemplateFile and builds the placeholder
 * map with FillUtil. It then either fills locally with the Word or Excel filler or fills and
 * converts to PDF remotely, and uploads one file; fillFileByConfig wraps it to return only the
 * file id. batchFillFile handles a list of child DTOs, either merging groups of records into Word
 * documents uploaded one by one, or filling each record and uploading all bytes in one batch call.
 * Each path deletes its local files in finally blocks.
 */
package com.zalmevel.print.core.service.fill;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.i18n.label.SystemEnv;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.common.file.FileUtil;
import com.zalmevel.common.print.util.common.list.PrtListUtil;
import com.zalmevel.common.print.util.lang.Assert;
import com.zalmevel.common.util.MimeTypeUtil;
import com.zalmevel.eteams.file.client.file.FileCapabilityParam;
import com.zalmevel.eteams.file.client.file.FileCapabilityResult;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.param.FileWatermarkParamVo;
import com.zalmevel.eteams.file.client.param.RemoteUploadParam;
import com.zalmevel.eteams.file.client.remote.OfficialFileConvertService;
import com.zalmevel.file.ud.common.WeaApiResult;
import com.zalmevel.file.ud.dto.UploadBatchByteParam;
import com.zalmevel.file.ud.dto.UploadBatchDto;
import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.print.bean.dto.DataMergeDto;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.print.bean.vo.fill.PrintFillVo;
import com.zalmevel.print.core.service.fill.excel.PrintFillExcelService;
import com.zalmevel.print.core.service.fill.word.PrintFillWordService;
import com.zalmevel.teams.domain.EntityType;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;
import com.zalmevel.teams.print.exception.PrintException;
import com.zalmevel.teams.print.remote.RemotePrintService;
import com.zalmevel.teams.print.service.file.PrintFileService;
import com.zalmevel.teams.print.utils.PrintsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 文件填充实现类
 **/
@Component
public class PrintFillServiceImpl implements PrintFillService {

    private static final Logger log = LoggerFactory.getLogger(PrintFillServiceImpl.class);

    /**
     * Provides template lookup by id and the remote fill-and-convert-to-PDF call, resolved from
     * the "print" RPC group.
     */
    @RpcReference(group = "print")
    private RemotePrintService remotePrintService;

    /**
     * Used only to ask for a watermarked copy of a Word template document.
     */
    @RpcReference
    private OfficialFileConvertService officialFileConvertService;

    /**
     * Downloads documents to local files and uploads results, either one at a time or in a single
     * batch.
     */
    @Resource
    private PrintFileService printFileService;

    @Resource
    private PrintFillWordService printFillWordService;

    @Resource
    private PrintFillExcelService printFillExcelService;

    /**
     * 根据设置的文件填充信息
     *
     * @param printFillDto
     * @param employee
     * @return
     */
    @Override
    public PrintFillVo fillFileByConfig(PrintFillDto printFillDto, SimpleEmployee employee) throws PrintException {
        // Null template and upload params make fillFile load the template by templateId and build
        // default upload params. Any failure, a PrintException from fillFile included, is logged
        // with its stack trace and rethrown as a new PrintException carrying only the message.
        try {
            FileObj fileObj = this.fillFile(printFillDto, null, null, employee);
            // If nothing was filled, callers get null rather than an empty PrintFillVo.
            if (fileObj == null)
                return null;
            return new PrintFillVo(fileObj.getFileid());
        } catch (Exception e) {
            log.error("PrintFillServiceImpl fillFileByConfig error", e);
            throw new PrintException(e.getMessage());
        }
    }

    /***
     * 根据模板获取到文件，word模板带水印参数时先添加水印
     * @param printTemplate
     * @param fileWatermarkParamVo
     * @param employee
     * @return
     * @throws PrintException
     */
    private File getTemplateFile(FormPrintTemplate printTemplate, FileWatermarkParamVo fileWatermarkParamVo, SimpleEmployee employee) throws PrintException {
        // Starts from the template's own document, which is replaced only when watermarking
        // returns a non-empty target id.
        Long fileId = printTemplate.getDocumentId();
        try {
            // Only Word templates with watermark parameters are watermarked; Excel templates, and
            // calls without parameters, use the original document.
            if (TemplateTypeEnum.word.toString().equals(printTemplate.getType()) && fileWatermarkParamVo != null) {
                FileCapabilityParam fileCapabilityParam = new FileCapabilityParam();
                fileCapabilityParam.setOption("WATERMARK");
                fileCapabilityParam.setFileId(fileId);
                fileCapabilityParam.setUserId(PrintUtil.parseString(employee.getId()));
                fileCapabilityParam.setModule(printTemplate.getModule().toString());
                fileCapabilityParam.setFileWatermarkParam(fileWatermarkParamVo);
                WeaResult<FileCapabilityResult> fileResult = officialFileConvertService.capabilityFile(fileCapabilityParam);
                FileCapabilityResult data = fileResult.getData();
                String targetFileId = data.getTargetFileId();
                if (StringUtils.isNotEmpty(targetFileId)) {
                    fileId = PrintUtil.parseLong(targetFileId);
                }
            }
        } catch (Exception e) {
            // Any watermark failure, such as a null result, is logged and swallowed, so filling
            // goes on with the unwatermarked document.
            log.error("文档模块加水印接口失败", e);
        }
        // The document, watermarked or not, becomes a local file that both public callers delete
        // in their finally blocks; an empty result stops filling with PrintException(21).
        File file = printFileService.findByFileId(fileId, employee);
        if (PrintUtil.isEmpty(file)) {
            throw new PrintException(21);
        }
        return file;
    }

    /***
     * 批量文件填充信息
     * @param printFillDto
     * @param employee
     * @return
     * @throws PrintException
     */
    @Override
    public PrintFillVo batchFillFile(PrintFillDto printFillDto, SimpleEmployee employee) throws PrintException {
        // Declared outside the try so the finally block can delete the template file and the last
        // merged file on every path.
        File file = null;
        File tempFile = null;
        try {
            // A template id, a module and a non-empty list of child DTOs are all required before
            // any remote call.
            Assert.notEmpty("param is error!", printFillDto, printFillDto.getTemplateId(), printFillDto.getModule(), printFillDto.getFillDtoList());
            // In this method the template is always loaded by id, and an empty result aborts with
            // PrintException(20).
            final FormPrintTemplate printTemplate = remotePrintService.queryTemplateById(printFillDto.getTemplateId(), null, employee);
            if (PrintUtil.isEmpty(printTemplate)) {
                throw new PrintException(20);
            }
            //获取模板文件
            file = this.getTemplateFile(printTemplate, printFillDto.getFileWatermarkParam(), employee);
            final List<PrintFillDto> fillDtoList = printFillDto.getFillDtoList();
            //若数据需要合并，则支持拆分成N个文件，默认一个文件最多生成100条合并数据(平均拆分)
            final DataMergeDto dataMergeDto = printFillDto.getDataMergeDto();
            // In merge mode, records are grouped into shared documents; otherwise each child DTO
            // gets its own file.
            if (PrintUtil.isNotEmpty(dataMergeDto) && dataMergeDto.isMerge()) {
                //将填充数据按mergeSize拆分，每组执行一次合并操作
                int mergeSize = dataMergeDto.getMergeSize();
                // Sizes outside 1..100 fall back to 100. Example: 250 records with mergeSize 0
                // give a size of 100, so groups of 100, 100 and 50.
                mergeSize = (mergeSize > 0 && mergeSize <= 100) ? mergeSize : 100;
                final List<List<PrintFillDto>> partition = PrintUtil.partition(fillDtoList, mergeSize);
                //返回数据集合
                List<Long> mergeFielIdList = PrtListUtil.emptyList();

                for (int i = 0; i < partition.size(); i++) {
                    // These lines give the one-based record range of group i: with size 100, i = 2
                    // and a group of 50 give begin 201 and end 250, marked "201-250". A group
                    // holding one record is marked by its single number.
                    int beginNum = (i * mergeSize) + 1;
                    int endNum = i * mergeSize + partition.get(i).size();
                    String numberMark = beginNum == endNum ? String.valueOf(beginNum) : (beginNum + "-" + endNum);
                    // The base name is the DTO's fill file name, or the localized export label
                    // when that is empty, passed through PrintsHelper.checkName; the localized
                    // data label, the full-width bracketed range and ".docx" are then appended.
                    String fileName = PrintsHelper.checkName(PrintUtil.isEmpty(printFillDto.getFillFileName()) ? SystemEnv.getHtmlLabelName(224475L, "导出") : printFillDto.getFillFileName());
                    fileName = fileName + SystemEnv.getHtmlLabelName(222100L, "的数据") + "（" + numberMark + "）" + ".docx";
                    // Only Word templates are merged; each group's fill DTOs go to the Word filler
                    // together with the downloaded template file.
                    if (TemplateTypeEnum.word.toString().equals(printTemplate.getType())) {
                        tempFile = printFillWordService.mergeWordFile(file, printTemplate, partition.get(i), employee);
                    }
                    Long fieldId = null;
                    // Each merged file is uploaded under the name built above, and uploadFile
                    // deletes the file it uploads.
                    if (PrintUtil.isNotEmpty(tempFile))
                        fieldId = this.uploadFile(tempFile, fileName, employee);
                    // Only uploads that succeed add an id, so the list may hold fewer ids than
                    // there are groups, or none.
                    if (!PrintUtil.isEmpty(fieldId)) {
                        mergeFielIdList.add(fieldId);
                        FileUtil.deleteFile("PrintFillServiceImpl batchFillFile deleteTempFile", tempFile);
                    }
                }

                // Merge mode returns a list even when it is empty, whereas the per-record path
                // returns null when nothing was uploaded.
                return PrintFillVo.Builder.builder().fileIdList(mergeFielIdList).build();
            } else {
                // The suffix is taken from the last dot of the template name, so "contract.docx"
                // gives ".docx". A name without a dot makes substring throw, and that surfaces as
                // a PrintException.
                String templateName = printTemplate.getTempName();
                String typeSuffix = templateName.substring(templateName.lastIndexOf("."));
                log.info("PrintFillServiceImpl batchFillFile typeSuffix ==> {}", typeSuffix);
                // One MIME type, derived from the template suffix, is shared by every uploaded
                // record.
                String mimeType = MimeTypeUtil.getMimeType(typeSuffix);
                List<UploadBatchByteParam> paramList = new ArrayList<>();
                for (PrintFillDto fillDto : fillDtoList) {
                    // Children inherit the parent's module because FillUtil uses the fill DTO's
                    // module for conversion and for the comment-table lookup.
                    fillDto.setModule(printFillDto.getModule());
                    Map<String, String> dataMap = FillUtil.findDataMapByDto(fillDto, printTemplate, employee);
                    // Set after the map is built, so it overrides any value already stored under
                    // "fileObjName".
                    dataMap.put("fileObjName", templateName);
                    byte[] mapByte = null;
                    //文件填充
                    if (TemplateTypeEnum.word.toString().equals(printTemplate.getType())) {
                        // Fill settings come from the parent DTO while the data map comes from the
                        // child. Template types other than Word or Excel leave mapByte null, and
                        // that record is skipped.
                        mapByte = printFillWordService.fillFileByte(printFillDto, file, dataMap, employee);
                    } else if (TemplateTypeEnum.excel.toString().equals(printTemplate.getType())) {
                        mapByte = printFillExcelService.fillFileByte(printFillDto, file, dataMap, employee);
                    }
                    if (mapByte != null) {
                        UploadBatchByteParam param = new UploadBatchByteParam();
                        param.setContentType(mimeType);
                        param.setMapByte(mapByte);
                        param.setEmployeeId(employee.getId());
                        // Each upload is keyed by the child's data id.
                        param.setKeyId(fillDto.getDataId());
                        // The uploaded name is the child's fill file name plus the template
                        // suffix, and the template file's last-modified time is passed as the
                        // second argument.
                        RemoteUploadParam remoteUploadParam = new RemoteUploadParam(fillDto.getFillFileName() + typeSuffix, String.valueOf(file.lastModified()), EntityType.print.toString());
                        param.setRemoteUploadParam(remoteUploadParam);
                        paramList.add(param);
                    }
                }
                if (PrintUtil.isNotEmpty(paramList)) {
                    // All records go up in a single batch call, and ids are collected only from
                    // results whose FileObj is present.
                    WeaApiResult<List<UploadBatchDto>> listWeaApiResult = printFileService.uploadBatchByte(paramList, employee);
                    if (PrintUtil.isNotEmpty(listWeaApiResult.getData())) {
                        List<Long> fieldList = new ArrayList<>();
                        listWeaApiResult.getData().forEach(upload -> {
                            if (PrintUtil.isNotEmpty(upload.getFileObj())) {
                                fieldList.add(upload.getFileObj().getId());
                            }
                        });
                        return PrintFillVo.Builder.builder().fileIdList(fieldList).build();
                    }
                }
                // Reached when nothing was filled or when the batch upload returned no data.
                return null;
            }
        } catch (Exception e) {
            log.error("PrintFillServiceImpl batchFillFile error", e);
            throw new PrintException(e.getMessage());
        } finally {
            // Deletes the template file and the last merged file on success and failure alike; on
            // the per-record path tempFile stays null.
            FileUtil.deleteFile("PrintFillServiceImpl batchFillFile", file, tempFile);
        }
    }

    /***
     * 执行文档填充
     * @param printFillDto
     * @param printTemplate 模板
     * @param remoteUploadParam 上传文件参数
     * @param employee
     * @return
     * @throws PrintException
     */
    @Override
    public FileObj fillFile(PrintFillDto printFillDto, FormPrintTemplate printTemplate, RemoteUploadParam remoteUploadParam, SimpleEmployee employee) throws PrintException {
        File file = null;
        File outputFile = null;

        try {
            // Only the DTO and its module are required; the template may come from the caller or
            // be loaded by templateId.
            Assert.notEmpty("param is error!", printFillDto, printFillDto.getModule());
            if (PrintUtil.isEmpty(printTemplate)) {
                printTemplate = remotePrintService.queryTemplateById(printFillDto.getTemplateId(), null, employee);
            }
            // A template that is still empty after the lookup fails this assertion before any file
            // is fetched.
            if (PrintUtil.isEmpty(printTemplate)) {
                Assert.notEmpty("template is null!", printTemplate);
            }
            //获取模板文件
            file = this.getTemplateFile(printTemplate, printFillDto.getFileWatermarkParam(), employee);
            if (file == null) {
                return null;
            }

            //优先获取printFillDto.getDataMap()的数据
            Map<String, String> dataMap = FillUtil.findDataMapByDto(printFillDto, printTemplate, employee);
            String templateName = printTemplate.getTempName();
            // The same dot rule as in batchFillFile applies: the template name must contain a dot
            // or substring throws.
            String typeSuffix = templateName.substring(templateName.lastIndexOf("."));
            dataMap.put("fileObjName", templateName);
            log.info("PrintFillServiceImpl fillFileByConfig typeSuffix ==> {}", typeSuffix);

            // PDF output is produced remotely from the filled map with generateDocument forced to
            // "false". The template type must name a TemplateTypeEnum constant or valueOf throws.
            // The result is downloaded back so that both paths upload a local file, the PDF under
            // the .pdf suffix.
            if (printFillDto.isConvertPdf()) {
                // The template's target id and its own id reach the remote fill through the map,
                // as strings.
                dataMap.put("targetId", PrintUtil.parseString(printTemplate.getTargetId()));
                dataMap.put("printTempId", PrintUtil.parseString(printTemplate.getId()));
                dataMap.put("generateDocument", "false");
                FileObj fileObj = remotePrintService.fillDataAndConvertPdf(dataMap, TemplateTypeEnum.valueOf(printTemplate.getType()), employee);
                // The converted PDF is fetched as a local file so the shared upload step below
                // handles it, and the finally block deletes it afterwards.
                outputFile = printFileService.findByFileId(fileObj.getFileid(), employee);
                typeSuffix = ".pdf";
            } else {
                //文件填充
                if (TemplateTypeEnum.word.toString().equals(printTemplate.getType())) {
                    // Word filling gets the template file and the map, while Excel filling also
                    // receives the suffix.
                    outputFile = printFillWordService.fillFile(printFillDto, file, dataMap, employee);
                } else if (TemplateTypeEnum.excel.toString().equals(printTemplate.getType())) {
                    outputFile = printFillExcelService.fillFile(printFillDto, typeSuffix, file, dataMap, employee);
                }
            }

            // A template type that is neither Word nor Excel leaves outputFile null, so nothing is
            // uploaded.
            if (outputFile == null) {
                return null;
            }

            if (PrintUtil.isEmpty(remoteUploadParam)) {
                // Default upload params: fill name plus the suffix (.pdf or the template's), with the
                // current time in milliseconds as the second argument.
                remoteUploadParam = new RemoteUploadParam(printFillDto.getFillFileName() + typeSuffix, PrintUtil.parseString(System.currentTimeMillis()), EntityType.print.toString());
            }
            // The MIME type follows the final suffix, so a converted PDF is uploaded with the type
            // for ".pdf" rather than that of the template's own suffix.
            return printFileService.uploadFile(outputFile, MimeTypeUtil.getMimeType(typeSuffix), remoteUploadParam, employee);
        } catch (Exception e) {
            log.error("PrintFillServiceImpl fillFileByConfig error", e);
            throw new PrintException(e.getMessage());
        } finally {
            // Removes the downloaded template and the filled or converted output file, whether or
            // not the upload succeeded.
            FileUtil.deleteFile("PrintFillServiceImpl fillFileByConfig", file, outputFile);
        }
    }

    /**
     * Uploads a merged Word result under the given name with a ".docx" suffix and returns its id;
     * an empty file yields null.
     */
    private Long uploadFile(File file, String fileName, SimpleEmployee employee) {
        if (PrintUtil.isEmpty(file))
            return null;
        FileObj fileObj = null;
        try {
            fileObj = printFileService.uploadFile(fileName, ".docx", file, EntityType.print.toString(), true, employee);
        } finally {
            // The file is deleted even when the upload throws, and the exception then propagates
            // to batchFillFile's catch.
            FileUtil.deleteFile("删除合并后的文件", file);
        }
        return fileObj.getFileid();
    }
}
