/*
 * Implements the print module's file access on top of remote file and image clients plus local
 * download and upload services. Downloads come back as FileData; some paths write them into
 * temporary files through FileUtils.createTmpFile and then close the streams. Uploads and batch
 * uploads wrap the upload services and turn most failures into a null result. The two async
 * methods run on named Spring executor pools. Each copies the caller's PrtThreadRpcParam onto the
 * worker thread and removes it in finally. Copying goes through the file client and, when no
 * document is wanted, turns the copy into a temporary file.
 */
package com.zalmevel.teams.print.service.file;

import cn.hutool.core.io.IoUtil;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.form.component.base.ComponentConfig;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.util.MimeTypeUtil;
import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.file.FileSizeCheck;
import com.zalmevel.eteams.file.client.file.ImageFile;
import com.zalmevel.eteams.file.client.param.CopyFileParam;
import com.zalmevel.eteams.file.client.param.RemoteUploadParam;
import com.zalmevel.eteams.file.client.param.TempFileParam;
import com.zalmevel.eteams.file.client.remote.FileClientService;
import com.zalmevel.eteams.file.client.remote.ImagefileClientService;
import com.zalmevel.file.ud.api.FileDownloadService;
import com.zalmevel.file.ud.api.FileUploadService;
import com.zalmevel.file.ud.api.WeaverFileUploadService;
import com.zalmevel.file.ud.common.WeaApiResult;
import com.zalmevel.file.ud.dto.UploadBatchByteParam;
import com.zalmevel.file.ud.dto.UploadBatchDto;
import com.zalmevel.file.ud.dto.UploadParam;
import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.framework.spring.annotation.AopClass;
import com.zalmevel.print.core.service.template.AttachmentConfigUtil;
import com.zalmevel.print.core.thread.PrtThreadRpcParam;
import com.zalmevel.print.core.thread.PrtThreadUtil;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.util.file.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

@Component
@AopClass
public class PrintFileServiceImpl implements PrintFileService {

    private static final Logger log = LoggerFactory.getLogger(PrintFileServiceImpl.class);

    /**
     * Remote client used for metadata lookups, size checks, copies and the switch to a temporary
     * file.
     */
    @RpcReference
    private FileClientService fileClientService;
    /**
     * Remote client that maps an image id to its ImageFile with a small version.
     */
    @RpcReference
    private ImagefileClientService imagefileClientService;

    @Resource
    private FileDownloadService fileDownloadService;

    /**
     * Handles single-file uploads from a File or a byte array.
     */
    @Autowired
    private FileUploadService fileUploadService;
    /**
     * Handles batch uploads, both byte based and parameter based.
     */
    @Resource
    private WeaverFileUploadService weaverFileUploadService;

    @Override
    public FileObj findFileObjById(Long fileId, SimpleEmployee currentUser) {
        // currentUser is not used; the lookup is by id alone.
        return fileClientService.getById(fileId);
    }

    @Override
    public File findByFileId(Long fileId, SimpleEmployee currentUser) {
        // Called outside the try, so an exception from the download itself reaches the caller. A
        // null FileData gives null.
        FileData fileData = fileDownloadService.downloadFile(fileId);
        if (fileData != null) {
            InputStream inputStream = null;
            try {
                inputStream = fileData.getInputStream();
                // Returning here still runs finally, so the FileData stream is closed.
                if (inputStream == null) {
                    return null;
                }
                // The content is written to a temp file with a "preview" prefix and the original
                // extension. This happens before finally closes the streams.
                return FileUtils.createTmpFile(inputStream, "preview", fileData.getFileObj().getExtName());
            } catch (Exception e) {
                // A failure while creating the file is logged, and the method then falls through
                // to return null.
                log.error("获取文件获取创建失败：", e);
            } finally {
                if (inputStream != null) {
                    IoUtil.close(inputStream);
                }
                fileData.closeStream();
            }
        }
        return null;
    }

    @Override
    public List<FileObj> getByIds(List<Long> ids) {
        return fileClientService.getByIds(ids);
    }

    /**
     * 通过文件ID获取文件数据
     */
    @Override
    public FileData findFileDataByFileId(Long fileId, SimpleEmployee currentUser) {
        FileData fileData = null;
        try {
            // Exceptions are logged and swallowed, so a null result means either nothing was found
            // or the download failed.
            fileData = fileDownloadService.downloadFile(fileId);
        } catch (Exception e) {
            log.error("通过文件ID获取文件异常", e);
        }
        return fileData;
    }

    @Override
    public FileData downloadFile(Long fileId) {
        // Passes a null user, which findFileDataByFileId does not read.
        return findFileDataByFileId(fileId, null);
    }

    @Override
    public FileData findSmallImageFileByFieldId(Long fileId, SimpleEmployee currentUser) {
        FileData fileData = null;
        try {
            // fileId is an image id here. The small version's own file id is downloaded. A missing
            // image or small version throws, is logged, and gives null.
            ImageFile imageFile = imagefileClientService.getImageFileByImageId(fileId);
            FileObj small = imageFile.getSmall();
            fileData = fileDownloadService.downloadFile(small.getFileid());
        } catch (Exception e) {
            log.error("通过文件ID获取文件异常", e);
        }
        return fileData;
    }

    /**
     * 通过图片ID获取文件数据
     */
    @Override
    public FileData findFileDataByImageFileId(Long imageFileId, SimpleEmployee currentUser) {
        // Three outcomes follow. A found image with a small version gives that version's data. A
        // found image without one gives null. No image at all means the id is retried as a plain
        // file id, so id 42 is fetched directly when no image 42 exists.
        ImageFile imageFile = imagefileClientService.getById(imageFileId);
        if (PrintUtil.isNotEmpty(imageFile)) {
            FileObj small = imageFile.getSmall();
            if (PrintUtil.isNotEmpty(small)) {
                return findFileDataByFileId(small.getFileid(), currentUser);
            }
            return null;
        }
        return findFileDataByFileId(imageFileId, currentUser);
    }

    @Override
    @Deprecated
    public FileObj uploadFile(File tempFile, FileObj targetFileObj, SimpleEmployee currentUser) {
        try {
            // The target's name is used when PrintUtil.isNotEmpty accepts it; otherwise the temp
            // file's own name is used. The file's lastModified time fills the second constructor
            // argument.
            String filename = PrintUtil.isNotEmpty(targetFileObj.getName())?targetFileObj.getName():tempFile.getName();
            RemoteUploadParam remoteUploadParam = new RemoteUploadParam(
                    filename, String.valueOf(tempFile.lastModified()), targetFileObj.getModule().toString());
            // The inner uploadFile returns null on failure, so the caller then gets null. An
            // exception before this line instead leaves the original targetFileObj as the result.
            targetFileObj = uploadFile(tempFile, targetFileObj.getType(), remoteUploadParam, currentUser);
        } catch (Exception e) {
            log.error("文件服务异常，文件上传失败", e);
        }

        return targetFileObj;
    }

    @Override
    public FileObj uploadFile(String fileName, String fileSuffix, File file, String module, boolean isGenerateDoc, SimpleEmployee currentUser) {
        // The current time in milliseconds fills the second constructor argument.
        RemoteUploadParam remoteUploadParam = new RemoteUploadParam(fileName, System.currentTimeMillis() + "", module);
        remoteUploadParam.setCreateDoc(isGenerateDoc);
        // The two flags are opposite. true gives a document and no temp flag; false gives a temp
        // file with temp time 1 and no document.
        remoteUploadParam.setTempFileFlag(!isGenerateDoc);
        remoteUploadParam.setTempFileTime(1L);
        //转为mimeType
        String mimeType = MimeTypeUtil.getMimeType(fileSuffix);
        return uploadFile(file, mimeType, remoteUploadParam, currentUser);
    }

    @Override
    public FileObj uploadFile(File tempFile, String type, RemoteUploadParam remoteUploadParam, SimpleEmployee currentUser) {
        FileObj fileObj = null;
        try {
            // Uploads under currentUser.getEmployeeId(). A null user throws inside the try, so it
            // is logged and null is returned like any other failure.
            fileObj = fileUploadService.uploadLocalFile(tempFile, currentUser.getEmployeeId(), type, remoteUploadParam);
        } catch (Exception e) {
            log.error("文件服务异常，文件上传失败", e);
        }

        return fileObj;
    }

    @Override
    public FileObj uploadLocalFile(byte[] tempFile, String type, RemoteUploadParam remoteUploadParam, SimpleEmployee currentUser) {
        FileObj fileObj = null;
        try {
            // Same as the File variant, but it sends the raw bytes.
            fileObj = fileUploadService.uploadLocalFile(tempFile, currentUser.getEmployeeId(), type, remoteUploadParam);
        } catch (Exception e) {
            log.error("文件服务异常，文件上传失败", e);
        }

        return fileObj;
    }

    @Override
    public WeaApiResult<List<UploadBatchDto>> uploadBatchByte(List<UploadBatchByteParam> param, SimpleEmployee currentUser) {
        WeaApiResult<List<UploadBatchDto>> result = null;
        try {
            // Any exception gives a null result rather than a failed WeaApiResult.
            result = weaverFileUploadService.uploadBatchByte(param);
        } catch (Exception e) {
            log.error("文件服务异常，文件上传失败", e);
        }

        return result;
    }

    @Override
    public WeaApiResult<List<UploadBatchDto>> uploadBatchFile(List<UploadParam> param, SimpleEmployee currentUser) {
        WeaApiResult<List<UploadBatchDto>> result = null;
        try {
            // Sends the parameter list to the batch upload endpoint. Failures are logged and give
            // null.
            result = weaverFileUploadService.upload(param);
        } catch (Exception e) {
            log.error("文件服务异常，文件上传失败", e);
        }

        return result;
    }

    @Override
    public FileSizeCheck checkFileSize(List<Long> fileIds, SimpleEmployee currentUser) {
        // The size check is scoped by the user's tenant key. There is no catch here, so
        // currentUser must be non-null.
        return fileClientService.checkFileSize(fileIds, currentUser.getTenantKey());
    }

    /**
     * 异步获取文件数据
     *
     * @param fileId
     * @param componentType
     * @param currentUser
     * @return
     */
    @Override
    @Async("printAsyncFindFileDataPool")
    public CompletableFuture<FileData> asyncFindFileData(Long fileId, String componentType, PrtThreadRpcParam rpcParam, SimpleEmployee currentUser) {
        log.info("asyncFindFileData当前线程名称：{}", Thread.currentThread().getName());
        FileData fileData = null;
        try {
            // The caller's rpcParam is copied onto the pool thread before any remote call. Finally
            // removes it so a reused thread does not carry it into the next task.
            PrtThreadUtil.setRpcParam(rpcParam);
            //图片组件配置
            if (ComponentConfig.isImageComponent(componentType)) {
                //注意这里获取的是图片的ID，和文件的获取方法targetId是区分的
                long beginImageTime = System.currentTimeMillis();
                // For image components, fileId is an image id, so it goes through the image lookup
                // and its fallback to a plain file id.
                fileData = findFileDataByImageFileId(fileId, currentUser);
                long endImageTime = System.currentTimeMillis();
                log.info("获取图片文件结束" + (endImageTime - beginImageTime));
            } else {
                long beginFileTime = System.currentTimeMillis();
                fileData = findFileDataByFileId(fileId, currentUser);
                long endFileTime = System.currentTimeMillis();
                log.info("文件获取结束" + (endFileTime - beginFileTime));
            }
            // A null fileData throws here and ends in the catch below with a null future. An
            // extension outside ATTACHMENT_TYPE_SUPPORT_FILE closes the stream first and then
            // returns null.
            if (!AttachmentConfigUtil.ATTACHMENT_TYPE_SUPPORT_FILE.contains(fileData.getFileObj().getExtName())) {//非允许转文档的文件直接返回null
                fileData.closeStream();
                return CompletableFuture.completedFuture(null);
            }
        } catch (Exception e) {
            log.error("获取文件数据FileData异常", e);
            return CompletableFuture.completedFuture(null);
        } finally {
            PrtThreadUtil.removeRpcParam();
        }
        // An accepted FileData is returned with its stream not yet closed, so the consumer, such
        // as asyncCreateFile, must close it.
        return CompletableFuture.completedFuture(fileData);
    }

    /**
     * 异步获取文件数据
     *
     * @param fileId
     * @param componentType
     * @param currentUser
     * @return
     */
    @Override
    @Deprecated
    public CompletableFuture<FileData> asyncFindFileData(Long fileId, String componentType, SimpleEmployee currentUser) {
        return null;
    }

    /**
     * 创建文件
     *
     * @param fileData
     * @param currentUser
     * @return
     */
    @Override
    @Async("printAsyncCreateFilePool")
    public CompletableFuture<File> asyncCreateFile(FileData fileData, PrtThreadRpcParam rpcParam, SimpleEmployee currentUser) {
        log.info("asyncCreateFile文件创建线程{}", Thread.currentThread().getName());
        // Set before the try, while the finally below removes it on every path after that.
        PrtThreadUtil.setRpcParam(rpcParam);
        long beginTempFileTime = System.currentTimeMillis();
        InputStream inputStream = null;
        try {
            inputStream = fileData.getInputStream();
            // The temp file is named after the stored file's name and extension. A null fileData
            // throws, is logged, and leads to the null future at the end.
            File tempSourceFile = FileUtils.createTmpFile(inputStream, fileData.getFileObj().getName(), fileData.getFileObj().getExtName());
            long endTempFileTime = System.currentTimeMillis();
            log.info("文件流获取结束" + (endTempFileTime - beginTempFileTime));
            return CompletableFuture.completedFuture(tempSourceFile);
        } catch (Exception e) {
            log.error("获取文件流失败：", e);
        } finally {
            // Both the stream taken here and the FileData's own stream are closed, whether the
            // file was created or not.
            if (inputStream != null) {
                IoUtil.close(inputStream);
            }
            if (fileData != null) {
                fileData.closeStream();
            }
            PrtThreadUtil.removeRpcParam();
        }
        return CompletableFuture.completedFuture(null);
    }

    /**
     * 创建文件
     *
     * @param fileData
     * @param currentUser
     * @return
     */
    @Override
    @Deprecated
    public CompletableFuture<File> asyncCreateFile(FileData fileData, SimpleEmployee currentUser) {
        return null;
    }

    @Deprecated
    @Override
    public FileObj copyFile(Long fromFileId, SimpleEmployee toEmployee) {
        // Keeps the old behaviour of always creating a document for the copy.
        return copyFile(fromFileId, true, toEmployee);
    }

    @Override
    public FileObj copyFile(Long fromFileId, boolean createDoc, SimpleEmployee toEmployee) {
        // The copy goes to the target employee's id under the print module. The createDoc flag is
        // passed through setCreateDco.
        CopyFileParam copyFileParam = new CopyFileParam();
        copyFileParam.setEmployeeId(toEmployee.getId());
        copyFileParam.setModule("print");
        copyFileParam.setCreateDco(createDoc);
        // Exactly one id is sent, and the result map is keyed by the source id, so the copy is
        // read back with fromFileId.
        WeaResult<Map<Long, FileObj>> mapWeaResult = fileClientService.copyFileByIds(Collections.singletonList(fromFileId), copyFileParam);
        if (PrintUtil.isNotEmpty(mapWeaResult)) {
            Map<Long, FileObj> data = mapWeaResult.getData();
            // An empty map or one without the source id gives null, with no temp-file switch.
            if (PrintUtil.isNotEmpty(data) && data.containsKey(fromFileId)) {
                FileObj fileObj = data.get(fromFileId);
                if (!createDoc) {
                    // When no document is created, the copy is turned into a temporary file before
                    // it is returned.
                    changeFileToTempFile(fileObj.getId(), toEmployee);
                }

                return fileObj;
            }
        }
        return null;
    }

    private void changeFileToTempFile(Long fileId, SimpleEmployee toEmployee) {
        TempFileParam tempFileParam = new TempFileParam();
        tempFileParam.setFileId(fileId);
        tempFileParam.setEmpId(toEmployee.getId());
        tempFileParam.setTempFileTime(1L);
        // The remote call's result is not checked, so copyFile returns the FileObj no matter how
        // the switch turned out.
        fileClientService.formalFileToTempFileByFileId(tempFileParam);
    }
}
