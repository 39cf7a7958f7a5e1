package com.zalmevel.host.standin.file;

import com.zalmevel.common.batch.entity.DocFileMessage;
import com.zalmevel.common.batch.entity.DocPackDownloadMessage;
import com.zalmevel.common.batch.service.BatchDocHandlerService;
import com.zalmevel.eteams.file.client.file.FileObj;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the batch document service (zips files into the file store): the message's files,
 * the main HTML file first, go into one zip stored in the file store. With replaceFilename a name
 * already taken gets the file id in front; with filterException a missing file is left out, else
 * it fails the zip.
 */
@Slf4j
@Component
@RequiredArgsConstructor
public class BatchDocStandIn implements BatchDocHandlerService {

    private final LocalFileStore fileStore;

    @Override
    public DocFileMessage zipCommonFileHandler(DocPackDownloadMessage message) {
        Set<Long> fileIds = new LinkedHashSet<>();
        if (message.getMainHtmlFileId() != null) {
            fileIds.add(message.getMainHtmlFileId());
        }
        fileIds.addAll(message.getFileIds());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip, StandardCharsets.UTF_8)) {
            Set<String> names = new HashSet<>();
            for (Long fileId : fileIds) {
                FileObj fileObj = fileStore.getById(fileId);
                if (fileObj == null) {
                    if (message.isFilterException()) {
                        log.warn("file {} not in the store, left out of the zip", fileId);
                        continue;
                    }
                    throw new IllegalArgumentException("no file " + fileId);
                }
                String name = fileObj.getName();
                if (!names.add(name) && message.isReplaceFilename()) {
                    name = fileId + "_" + name;
                }
                out.putNextEntry(new ZipEntry(name));
                out.write(fileStore.read(fileId));
                out.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        DocFileMessage result = new DocFileMessage();
        result.setZipfileId(fileStore.store(zip.toByteArray(), System.currentTimeMillis() + ".zip", message.getModule()).getFileid());
        return result;
    }
}
