package com.zalmevel.host.core;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.host.standin.form.FormDataStandIn;
import com.zalmevel.print.bean.domain.template.AttachmentConfig;
import com.zalmevel.print.bean.dto.file.FileConvertDto;
import com.zalmevel.print.core.service.template.AttachmentConfigService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * C6 and C7: the printable attachments of a template's attachment configs over a record, their
 * file data, and the deprecated attachment config rows.
 */
class AttachmentConfigTest extends HostContextTest {

    @Autowired
    private FormDataStandIn formData;
    @Autowired
    private AttachmentConfigService service;

    private FormPrintTemplate template(long id) {
        return hostData.find("templates", id).toJavaObject(FormPrintTemplate.class);
    }

    private List<FormDataDetail> details(long dataId) {
        return formData.getById(dataId, user()).getDataDetails();
    }

    private static Map<Long, String> names(Map<Long, FileData> files) {
        return files.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().getFileObj().getName()));
    }

    @Test
    void listsTheTemplatesAttachmentFilesOfARecordWithTheirData() {
        List<Long> fileIds = service.listFileId(true, template(8301).getAttachmentConfigList(), details(7001), user());
        assertThat(fileIds).containsExactly(9001L, 9002L, 9002L);
        assertThat(names(service.getFileDataMap(fileIds, user()))).isEqualTo(Map.of(9001L, "quote.pdf", 9002L, "photo.png"));
    }

    /**
     * E-invoices of sub-table rows become their invoice files, row by row; with deduplication an
     * invoice already printed in an earlier row is left out. A record without attachments gives none.
     */
    @Test
    void expandsInvoicesPerRowAndDeduplicatesOnRequest() {
        List<AttachmentConfig> configs = template(8302).getAttachmentConfigList();
        assertThat(service.listFileId(true, configs, details(7003), user())).containsExactly(9001L, 9303L, 9303L, 9001L);
        assertThat(service.listFileId(false, configs, details(7003), user())).containsExactly(9001L, 9303L, 9303L, 9303L, 9001L);
        assertThat(service.listAttachmentConfigDto(configs, details(7003), user()).get(1).getSubFieldFileIdsMap())
                .isEqualTo(Map.of(1L, List.of(9501L), 2L, List.of(9501L, 9502L)));
        assertThat(service.listFileId(true, configs, details(7004), user())).isEmpty();
    }

    /**
     * File data of the allowed types is fetched once, then served from the cache (without content
     * streams, with download urls); missing ids or types give nothing.
     */
    @Test
    void fileDataOfAllowedTypesIsCached() {
        FileConvertDto dto = new FileConvertDto();
        dto.setFileIdList(List.of(9001L, 9002L, 9301L));
        dto.setAttachmentAllowTypes("pdf,png");
        Map<Long, FileData> fetched = service.getFileDataMap(dto, user());
        Map<Long, FileData> cached = service.getFileDataMap(dto, user());
        assertThat(names(fetched)).isEqualTo(Map.of(9001L, "quote.pdf", 9002L, "photo.png")).isEqualTo(names(cached));
        assertThat(fetched.get(9001L).getInputStream()).isNotNull();
        assertThat(cached.get(9001L).getInputStream()).isNull();
        assertThat(cached.get(9002L).getLoadUrl()).endsWith("/api/file/download?fileId=9002");
        dto.setAttachmentAllowTypes(null);
        assertThat(service.getFileDataMap(dto, user())).isEmpty();
        assertThat(service.getFileDataMap(List.of(), user())).isEmpty();
    }

    @Test
    void storesReadsAndDeletesConfigRows() {
        SimpleEmployee user = user();
        assertThat(service.insertBatch(template(8301), user)).isEqualTo(2);
        List<AttachmentConfig> rows = service.listByByTemplateId(8301L, user);
        assertThat(rows).extracting(AttachmentConfig::getFieldId, AttachmentConfig::getRepetition)
                .containsExactly(tuple(5106L, 1), tuple(5107L, 2));
        assertThat(rows.get(0).getCreator().getId()).isEqualTo(1001L);
        assertThat(service.listByByTemplateId(8301L, user(1001L, "t2"))).isEmpty();
        assertThat(service.deleteByTemplateId(8301L, 1, user)).isEqualTo(2);
        assertThat(service.queryAttachmentConfigListByTemplateId(8301L, user)).isEmpty();
        assertThat(service.deleteAttachmentConfigByTemplateId(8301L, 0, user)).isEqualTo(2);
        service.deleteByTemplateIds(List.of(8301L, 8302L), 1, user);
        assertThat(service.listByByTemplateId(8301L, user)).isEmpty();
        assertThat(service.insertBatch(new FormPrintTemplate(), user)).isZero();
        FormPrintTemplate mixed = template(8302);
        mixed.getAttachmentConfigList().get(1).setFieldId(null);
        assertThat(service.insertBatch(mixed, user)).isEqualTo(1);
        assertThat(service.listByByTemplateId(8302L, user)).extracting(AttachmentConfig::getFieldId)
                .containsExactly(mixed.getAttachmentConfigList().get(0).getFieldId());
    }
}
