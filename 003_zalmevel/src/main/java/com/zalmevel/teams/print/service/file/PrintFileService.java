/*
 * Describes the file operations the print module relies on. These are: reading file metadata,
 * downloading file content as FileData or as a temporary File, and resolving image ids to their
 * small version. They also cover uploading single files, byte arrays or batches, checking sizes,
 * and copying files. The async pair lets a caller fetch FileData and write it to a temporary File
 * off the calling thread, each getting a PrtThreadRpcParam to carry into the worker.
 */
package com.zalmevel.teams.print.service.file;

import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.file.FileSizeCheck;
import com.zalmevel.eteams.file.client.param.RemoteUploadParam;
import com.zalmevel.file.ud.common.WeaApiResult;
import com.zalmevel.file.ud.dto.UploadBatchByteParam;
import com.zalmevel.file.ud.dto.UploadBatchDto;
import com.zalmevel.file.ud.dto.UploadParam;
import com.zalmevel.print.core.thread.PrtThreadRpcParam;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface PrintFileService {

    public FileObj findFileObjById(Long fileId, SimpleEmployee currentUser);

    public File findByFileId(Long id,SimpleEmployee currentUser);

    public List<FileObj> getByIds(List<Long> ids);

    /**
     * Takes a plain file id, whereas findFileDataByImageFileId takes an image id and resolves it
     * first.
     */
    FileData findFileDataByFileId(Long fileId, SimpleEmployee currentUser);

    @Deprecated
    FileData downloadFile(Long fileId);

    FileData findSmallImageFileByFieldId(Long fileId, SimpleEmployee currentUser);

    FileData findFileDataByImageFileId(Long imageFileId, SimpleEmployee currentUser);

    @Deprecated
    FileObj uploadFile(File tempFile, FileObj targetFileObj, SimpleEmployee currentUser);

    FileObj uploadFile(File tempFile, String type, RemoteUploadParam remoteUploadParam, SimpleEmployee currentUser);

    /**
     * Builds the upload parameters from a name, suffix and module. isGenerateDoc decides between a
     * document and a temporary file.
     */
    FileObj uploadFile(String fileName, String fileSuffix, File file, String module, boolean isGenerateDoc, SimpleEmployee currentUser);

    FileObj uploadLocalFile(byte[] tempFile, String type, RemoteUploadParam remoteUploadParam, SimpleEmployee currentUser);

    WeaApiResult<List<UploadBatchDto>> uploadBatchByte(List<UploadBatchByteParam> param, SimpleEmployee currentUser);

    WeaApiResult<List<UploadBatchDto>> uploadBatchFile(List<UploadParam> param, SimpleEmployee currentUser);

    FileSizeCheck checkFileSize(List<Long> fileIds, SimpleEmployee currentUser);

    /**
     * Returns a future that completes with null when the file cannot be fetched or its extension
     * is not allowed.
     */
    CompletableFuture<FileData> asyncFindFileData(Long fileId, String componentType, PrtThreadRpcParam rpcParam, SimpleEmployee currentUser);

    @Deprecated
    CompletableFuture<FileData> asyncFindFileData(Long fileId, String componentType, SimpleEmployee currentUser);

    /**
     * Takes a FileData such as one from asyncFindFileData and writes its content to a temporary
     * File. The FileData stream is closed whether or not this succeeds.
     */
    CompletableFuture<File> asyncCreateFile(FileData fileData, PrtThreadRpcParam rpcParam, SimpleEmployee employee);

    @Deprecated
    CompletableFuture<File> asyncCreateFile(FileData fileData, SimpleEmployee employee);

    @Deprecated
    FileObj copyFile(Long fromFileId, SimpleEmployee toEmployee);

    /**
     * With createDoc false, the copy is also turned into a temporary file for the target employee.
     */
    FileObj copyFile(Long fromFileId, boolean createDoc, SimpleEmployee toEmployee);
}
