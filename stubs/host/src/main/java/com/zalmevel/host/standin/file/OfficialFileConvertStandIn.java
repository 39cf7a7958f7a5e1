package com.zalmevel.host.standin.file;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.eteams.file.client.file.FileCapabilityParam;
import com.zalmevel.eteams.file.client.file.FileCapabilityResult;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.remote.OfficialFileConvertService;
import com.zalmevel.host.standin.convert.OfficeToPdf;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;
import org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the file service's office capabilities on stored files: WATERMARK stamps the
 * watermark's text on a copy of a .docx, CONVERT (target type pdf) converts an office file to PDF;
 * either way the result is stored as a new file, whose id and download url are answered.
 */
@Component
@RequiredArgsConstructor
public class OfficialFileConvertStandIn implements OfficialFileConvertService {

    private final LocalFileStore fileStore;
    private final OfficeToPdf officeToPdf;
    @Value("${primary.domain}")
    private String domain;

    @Override
    public WeaResult<FileCapabilityResult> capabilityFile(FileCapabilityParam param) {
        FileObj source = fileStore.getById(param.getFileId());
        if (source == null) {
            throw new IllegalArgumentException("no file " + param.getFileId());
        }
        byte[] bytes = fileStore.read(source.getId());
        String name = source.getName();
        FileObj target;
        if ("WATERMARK".equals(param.getOption())) {
            target = fileStore.store(watermark(bytes, param.getFileWatermarkParam().getContent()), name, param.getModule());
        } else if ("CONVERT".equals(param.getOption()) && "pdf".equalsIgnoreCase(param.getFileCovertParam().getTargetType())) {
            String pdfName = name.substring(0, name.lastIndexOf('.')) + ".pdf";
            target = fileStore.store(officeToPdf.convert(bytes, name), pdfName, param.getModule());
        } else {
            throw new UnsupportedOperationException("stand-in: option " + param.getOption() + " not served");
        }
        FileCapabilityResult result = new FileCapabilityResult();
        result.setSourceFileId(source.getId().toString());
        result.setTargetFileId(target.getId().toString());
        result.setTargetUrl(domain + "/api/file/download?fileId=" + target.getId());
        return WeaResult.success(result);
    }

    @Override
    public WeaResult<List<FileCapabilityResult>> capabilityFile(List<FileCapabilityParam> params) {
        return WeaResult.success(params.stream().map(param -> capabilityFile(param).getData()).collect(Collectors.toList()));
    }

    private static byte[] watermark(byte[] docx, String text) {
        try (XWPFDocument document = new XWPFDocument(new ByteArrayInputStream(docx))) {
            XWPFHeaderFooterPolicy policy = document.getHeaderFooterPolicy() != null
                    ? document.getHeaderFooterPolicy() : document.createHeaderFooterPolicy();
            policy.createWatermark(text);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.write(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException("stamping the watermark failed", e);
        }
    }
}
