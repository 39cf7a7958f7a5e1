package com.zalmevel.host.core;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.param.RemoteUploadParam;
import com.zalmevel.file.ud.dto.UploadBatchByteParam;
import com.zalmevel.file.ud.dto.UploadBatchDto;
import com.zalmevel.file.ud.dto.UploadParam;
import com.zalmevel.host.standin.file.LocalFileStore;
import com.zalmevel.print.core.thread.PrtThreadUtil;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.service.file.PrintFileService;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * C13: lookups, downloads, uploads, copies and asynchronous fetches against the file store.
 */
class PrintFileServiceTest extends HostContextTest {

    @Autowired
    private PrintFileService service;
    @Autowired
    private LocalFileStore fileStore;
    @TempDir
    File folder;

    private String stored(FileObj fileObj) {
        return new String(fileStore.read(fileObj.getId()));
    }

    @Test
    void looksUpDownloadsAndCopiesStoredFiles() throws Exception {
        SimpleEmployee user = user();
        assertThat(service.findFileObjById(9001L, user).getName()).isEqualTo("quote.pdf");
        assertThat(service.getByIds(List.of(9002L, 9301L, 42L))).extracting(FileObj::getName).containsExactly("photo.png", "contract.docx");
        assertThat(service.findFileDataByFileId(9001L, user).getInputStream().readAllBytes()).isEqualTo(fileStore.read(9001L));
        assertThat(service.findByFileId(9302L, user)).hasExtension("xlsx").hasSize(3359);
        assertThat(service.findSmallImageFileByFieldId(9002L, user).getFileObj().getName()).isEqualTo("photo.png");
        assertThat(service.findFileDataByImageFileId(9002L, user).getFileObj().isImage()).isTrue();
        FileObj copy = service.copyFile(9001L, false, user);
        assertThat(copy.getId()).isNotEqualTo(9001L);
        assertThat(fileStore.read(copy.getId())).isEqualTo(fileStore.read(9001L));
        assertThat(service.copyFile(9302L, user).getName()).isEqualTo("budget.xlsx");
    }

    /**
     * Unknown ids answer null (or are left out), and an image lookup of a plain file finds no image.
     */
    @Test
    void unknownFilesAnswerNothing() {
        assertThat(service.findFileDataByFileId(42L, user())).isNull();
        assertThat(service.findByFileId(42L, user())).isNull();
        assertThat(service.findSmallImageFileByFieldId(42L, user())).isNull();
        assertThat(service.copyFile(42L, true, user())).isNull();
    }

    @Test
    void uploadsFilesBytesAndBatches() throws Exception {
        SimpleEmployee user = user();
        File file = new File(folder, "note.txt");
        Files.writeString(file.toPath(), "print me");
        FileObj target = new FileObj();
        target.setName("renamed.txt");
        target.setModule("workflow");
        assertThat(service.uploadFile(file, target, user).getName()).isEqualTo("renamed.txt");
        assertThat(stored(service.uploadFile("b.txt", "txt", file, "workflow", true, user))).isEqualTo("print me");
        assertThat(stored(service.uploadLocalFile("bytes".getBytes(), "text/plain", new RemoteUploadParam("c.txt", "1", "print"), user))).isEqualTo("bytes");
        assertThat(service.uploadLocalFile("bytes".getBytes(), "text/plain", new RemoteUploadParam("c.txt", "1", "print"), null)).isNull();
        UploadBatchByteParam bytes = new UploadBatchByteParam();
        bytes.setMapByte("x".getBytes());
        bytes.setRemoteUploadParam(new RemoteUploadParam("x.txt", "1", "print"));
        assertThat(service.uploadBatchByte(List.of(bytes, bytes), user).getData()).extracting(dto -> stored(dto.getFileObj())).containsExactly("x", "x");
        UploadParam named = new UploadParam();
        named.setFile(file);
        named.setFileName("named.txt");
        UploadParam plain = new UploadParam();
        plain.setFile(file);
        List<FileObj> batch = service.uploadBatchFile(List.of(named, plain), user).getData().stream()
                .map(UploadBatchDto::getFileObj).collect(Collectors.toList());
        assertThat(batch).extracting(FileObj::getName).containsExactly("named.txt", "note.txt");
        assertThat(stored(batch.get(1))).isEqualTo("print me");
    }

    /**
     * The size check adds up the files' sizes against the store's limit (1 MB).
     */
    @Test
    void checksTheSizeOfFilesAgainstTheLimit() {
        assertThat(service.checkFileSize(List.of(9001L, 9002L), user())).satisfies(check -> {
            assertThat(check.getTotalSize()).isEqualTo(597 + 6302);
            assertThat(check.isOverSize()).isFalse();
        });
        FileObj big = service.uploadLocalFile(new byte[1024 * 1024], "application/octet-stream", new RemoteUploadParam("big.bin", "1", "print"), user());
        assertThat(service.checkFileSize(List.of(9001L, big.getId()), user()).isOverSize()).isTrue();
    }

    /**
     * A fetch of a file of a type that cannot be printed gives null; a created file holds the content.
     */
    @Test
    void fetchesAsynchronously() throws Exception {
        SimpleEmployee user = user();
        assertThat(service.asyncFindFileData(9001L, null, PrtThreadUtil.getRpcParam(), user).get().getFileObj().getName()).isEqualTo("quote.pdf");
        assertThat(service.asyncFindFileData(9002L, "ImageComponent", PrtThreadUtil.getRpcParam(), user).get().getFileObj().getName()).isEqualTo("photo.png");
        FileObj binary = service.uploadLocalFile(new byte[] {1, 2}, null, new RemoteUploadParam("data.bin", "1", "print"), user);
        assertThat(service.asyncFindFileData(binary.getId(), null, PrtThreadUtil.getRpcParam(), user).get()).isNull();
        File created = service.asyncCreateFile(service.findFileDataByFileId(9001L, user), PrtThreadUtil.getRpcParam(), user).get();
        assertThat(Files.readAllBytes(created.toPath())).isEqualTo(fileStore.read(9001L));
    }
}
