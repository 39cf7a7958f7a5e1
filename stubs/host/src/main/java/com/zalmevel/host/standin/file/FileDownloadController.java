package com.zalmevel.host.standin.file;

import com.zalmevel.eteams.file.client.file.FileObj;
import lombok.RequiredArgsConstructor;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the platform's file download url: serves a stored file by id.
 */
@RestController
@RequiredArgsConstructor
public class FileDownloadController {

    private final LocalFileStore fileStore;

    @GetMapping("/api/file/download")
    public ResponseEntity<byte[]> download(@RequestParam Long fileId) {
        FileObj fileObj = fileStore.getById(fileId);
        if (fileObj == null) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok().header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=\"" + fileId + "." + fileObj.getExtName() + "\"")
                .body(fileStore.read(fileId));
    }
}
