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
import org.springframework.stereotype.Component;

/**
 * Stand-in for the office conversion service, over the local file store: the CONVERT option with
 * target type pdf turns a stored Word (.docx) or Excel (.xls, .xlsx) file into a new stored PDF
 * (see {@link OfficeToPdf}); WATERMARK stamps the watermark's text on a copy of a stored .docx.
 * Either answers the source id, the new file's id and its download url. An unknown file fails.
 */
@Component
@RequiredArgsConstructor
public class OfficialFileConvertStandIn implements OfficialFileConvertService {

    private final LocalFileStore fileStore;
    private final OfficeToPdf officeToPdf;

    @Override
    public WeaResult<FileCapabilityResult> capabilityFile(FileCapabilityParam param) {
        return WeaResult.success(convert(param));
    }

    @Override
    public WeaResult<List<FileCapabilityResult>> capabilityFile(List<FileCapabilityParam> params) {
        return WeaResult.success(params.stream().map(this::convert).collect(Collectors.toList()));
    }

    private FileCapabilityResult convert(FileCapabilityParam param) {
        FileObj source = fileStore.getById(param.getFileId());
        if (source == null) {
            throw new IllegalArgumentException("no stored file " + param.getFileId());
        }
        String name = source.getName();
        byte[] bytes = fileStore.read(source.getId());
        FileObj target;
        if ("WATERMARK".equals(param.getOption()) && param.getFileWatermarkParam() != null) {
            target = fileStore.store(watermark(bytes, param.getFileWatermarkParam().getContent()), name, param.getModule());
        } else if ("CONVERT".equals(param.getOption()) && param.getFileCovertParam() != null
                && "pdf".equalsIgnoreCase(param.getFileCovertParam().getTargetType())) {
            String baseName = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            target = fileStore.store(officeToPdf.convert(bytes, name), baseName + ".pdf", param.getModule());
        } else {
            throw new UnsupportedOperationException("stand-in: option " + param.getOption() + " not served yet");
        }
        FileCapabilityResult result = new FileCapabilityResult();
        result.setSourceFileId(source.getId().toString());
        result.setTargetFileId(target.getId().toString());
        result.setTargetUrl(fileStore.loadUrl(target.getId()));
        return result;
    }

    /**
     * The .docx with the text as its watermark, in the header of every page.
     */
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
