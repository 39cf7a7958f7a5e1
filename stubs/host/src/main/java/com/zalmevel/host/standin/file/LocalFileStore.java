package com.zalmevel.host.standin.file;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.distribution.genid.IdGenerator;
import com.zalmevel.common.util.MimeTypeUtil;
import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.file.FileSizeCheck;
import com.zalmevel.eteams.file.client.param.CopyFileParam;
import com.zalmevel.eteams.file.client.param.RemoteUploadParam;
import com.zalmevel.eteams.file.client.param.TempFileParam;
import com.zalmevel.eteams.file.client.remote.FileClientService;
import com.zalmevel.file.ud.api.FileDownloadService;
import com.zalmevel.file.ud.api.FileUploadService;
import com.zalmevel.file.ud.api.WeaverFileUploadService;
import com.zalmevel.file.ud.common.WeaApiResult;
import com.zalmevel.file.ud.dto.UploadBatchByteParam;
import com.zalmevel.file.ud.dto.UploadBatchDto;
import com.zalmevel.file.ud.dto.UploadParam;
import com.zalmevel.host.data.HostData;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

/**
 * Stand-in for the platform's file service (upload, download, file client): a file
 * store on local disk under host.file-store, each file as {id}.bin with its FileObj in {id}.json.
 * Files listed under "files" in the host's data (with a classpath resource) are stored at start.
 * A size check passes while the files' sizes add up to at most host.file-size-limit bytes.
 */
@Slf4j
@Component
public class LocalFileStore implements FileDownloadService, FileUploadService, WeaverFileUploadService,
        FileClientService {

    private static final List<String> IMAGE_TYPES = List.of("png", "jpg", "jpeg", "gif", "bmp", "tiff");

    private final Path root;
    private final String domain;
    private final long maxSize;

    public LocalFileStore(@Value("${host.file-store}") String folder, @Value("${primary.domain}") String domain,
                          @Value("${host.file-size-limit}") long maxSize, HostData hostData) throws IOException {
        this.root = Files.createDirectories(Paths.get(folder));
        this.domain = domain;
        this.maxSize = maxSize;
        for (JSONObject file : hostData.list("files").toJavaList(JSONObject.class)) {
            byte[] bytes = StreamUtils.copyToByteArray(new ClassPathResource(file.getString("resource")).getInputStream());
            store(file.getLong("id"), bytes, file.getString("name"), file.getString("module"));
        }
    }

    /**
     * Stores the bytes under a new id and answers their FileObj.
     */
    public FileObj store(byte[] bytes, String name, String module) {
        return store(IdGenerator.generate(), bytes, name, module);
    }

    private synchronized FileObj store(Long id, byte[] bytes, String name, String module) {
        FileObj fileObj = new FileObj();
        fileObj.setId(id);
        fileObj.setFileid(id);
        fileObj.setName(name);
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        fileObj.setExtName(ext);
        fileObj.setType(MimeTypeUtil.getMimeType(ext));
        fileObj.setImage(IMAGE_TYPES.contains(ext));
        fileObj.setSize((long) bytes.length);
        fileObj.setModule(module);
        try {
            Files.write(root.resolve(id + ".bin"), bytes);
            Files.write(root.resolve(id + ".json"), JSON.toJSONString(fileObj).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return fileObj;
    }

    /**
     * The stored bytes of a file, or null when the store has no such file.
     */
    public byte[] read(Long fileId) {
        Path path = root.resolve(fileId + ".bin");
        try {
            return Files.exists(path) ? Files.readAllBytes(path) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public FileObj getById(Long fileId) {
        Path path = root.resolve(fileId + ".json");
        try {
            return Files.exists(path) ? JSON.parseObject(Files.readAllBytes(path), FileObj.class) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public List<FileObj> getByIds(List<Long> fileIds) {
        return fileIds.stream().map(this::getById).filter(Objects::nonNull).collect(Collectors.toList());
    }

    @Override
    public FileData downloadFile(Long fileId) {
        FileObj fileObj = getById(fileId);
        if (fileObj == null) {
            return null;
        }
        FileData fileData = new FileData();
        fileData.setFileObj(fileObj);
        fileData.setInputStream(new ByteArrayInputStream(read(fileId)));
        fileData.setLoadUrl(loadUrl(fileId));
        return fileData;
    }

    /**
     * The url that downloads a stored file (served by FileDownloadController).
     */
    public String loadUrl(Long fileId) {
        return domain + "/api/file/download?fileId=" + fileId;
    }

    @Override
    public FileObj uploadLocalFile(File file, Long employeeId, String type, RemoteUploadParam param) {
        try {
            return uploadLocalFile(Files.readAllBytes(file.toPath()), employeeId, type, param);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public FileObj uploadLocalFile(byte[] bytes, Long employeeId, String type, RemoteUploadParam param) {
        return store(bytes, param.getFileName(), param.getModule());
    }

    @Override
    public WeaApiResult<List<UploadBatchDto>> uploadBatchByte(List<UploadBatchByteParam> params) {
        return batchResult(params.stream().map(param -> uploadLocalFile(param.getMapByte(), param.getEmployeeId(),
                param.getContentType(), param.getRemoteUploadParam())).collect(Collectors.toList()));
    }

    /**
     * Stores each local file under its given name (the file's own name when none is given).
     */
    @Override
    public WeaApiResult<List<UploadBatchDto>> upload(List<UploadParam> params) {
        return batchResult(params.stream().map(param -> uploadLocalFile(param.getFile(), param.getEmployeeId(), null,
                new RemoteUploadParam(param.getFileName() != null ? param.getFileName() : param.getFile().getName(),
                        null, param.getModule()))).collect(Collectors.toList()));
    }

    private static WeaApiResult<List<UploadBatchDto>> batchResult(List<FileObj> stored) {
        WeaApiResult<List<UploadBatchDto>> result = new WeaApiResult<>();
        result.setData(stored.stream().map(fileObj -> {
            UploadBatchDto dto = new UploadBatchDto();
            dto.setFileObj(fileObj);
            return dto;
        }).collect(Collectors.toList()));
        return result;
    }

    /**
     * The total size of the stored files among the ids against the limit (unknown ids count nothing).
     */
    @Override
    public FileSizeCheck checkFileSize(List<Long> fileIds, String tenantKey) {
        FileSizeCheck check = new FileSizeCheck();
        check.setTotalSize(getByIds(fileIds).stream().mapToLong(FileObj::getSize).sum());
        check.setMaxSize(maxSize);
        check.setOverSize(check.getTotalSize() > maxSize);
        return check;
    }

    @Override
    public WeaResult<Map<Long, FileObj>> copyFileByIds(List<Long> fileIds, CopyFileParam param) {
        Map<Long, FileObj> copies = new LinkedHashMap<>();
        for (FileObj source : getByIds(fileIds)) {
            copies.put(source.getId(), store(read(source.getId()), source.getName(), param.getModule()));
        }
        return WeaResult.success(copies);
    }

    @Override
    public void formalFileToTempFileByFileId(TempFileParam param) {
        log.info("file {} kept as a temporary file for {} ms", param.getFileId(), param.getTempFileTime());
    }
}
