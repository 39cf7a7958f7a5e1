package com.zalmevel.host.standin.print;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.host.standin.file.LocalFileStore;
import com.zalmevel.print.bean.dto.file.FileConvertDto;
import com.zalmevel.print.bean.vo.file.FileConvertVo;
import com.zalmevel.teams.print.exception.PrtResultCodeEnum;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the print server's file merge behind RemotePrintService.convertFilesByType: the
 * stored files, in the given order, become one stored PDF (type "pdf": PDF pages appended, each
 * image on a page of its own) or a list of page images (type "image": each PDF page as a stored
 * PNG, images as they are). Files of other kinds are left out. With checkFileSize, a set that
 * fails the file store's size check is not merged and answers a FileOverSize result.
 */
@Slf4j
@Component
@RequiredArgsConstructor
public class AttachmentMerger {

    private static final float IMAGE_MARGIN = 36f;

    private final LocalFileStore fileStore;

    public FileConvertVo convert(FileConvertDto dto) {
        FileConvertVo vo = new FileConvertVo();
        List<FileObj> files = new ArrayList<>();
        for (FileObj file : fileStore.getByIds(dto.getFileIdList())) {
            if ("pdf".equals(file.getExtName()) || file.isImage()) {
                files.add(file);
            } else {
                log.warn("file {} ({}) cannot be printed, left out", file.getId(), file.getName());
            }
        }
        List<Long> ids = files.stream().map(FileObj::getId).collect(Collectors.toList());
        if (dto.isCheckFileSize() && fileStore.checkFileSize(ids, null).isOverSize()) {
            vo.setWeaResult(WeaResult.fail(PrtResultCodeEnum.FileOverSize.getCode(), PrtResultCodeEnum.FileOverSize.getMsg(), true));
            return vo;
        }
        vo.getMergedFileIdList().addAll(ids);
        try {
            if ("image".equalsIgnoreCase(dto.getType())) {
                vo.setImageFileIdList(pageImages(files, dto.getModule()));
            } else {
                vo.setFileId(fileStore.store(merge(files), dto.getFileName() + ".pdf", dto.getModule()).getFileid());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return vo;
    }

    private byte[] merge(List<FileObj> files) throws IOException {
        try (PDDocument merged = new PDDocument()) {
            PDFMergerUtility merger = new PDFMergerUtility();
            for (FileObj file : files) {
                byte[] bytes = fileStore.read(file.getId());
                if (file.isImage()) {
                    imagePage(merged, bytes, file.getName());
                } else {
                    try (PDDocument pdf = PDDocument.load(bytes)) {
                        merger.appendDocument(merged, pdf);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            merged.save(out);
            return out.toByteArray();
        }
    }

    /**
     * An A4 page holding the image, scaled down to fit within the margins.
     */
    private static void imagePage(PDDocument doc, byte[] bytes, String name) throws IOException {
        PDPage page = new PDPage(PDRectangle.A4);
        doc.addPage(page);
        PDImageXObject image = PDImageXObject.createFromByteArray(doc, bytes, name);
        float width = PDRectangle.A4.getWidth() - 2 * IMAGE_MARGIN;
        float height = PDRectangle.A4.getHeight() - 2 * IMAGE_MARGIN;
        float scale = Math.min(1f, Math.min(width / image.getWidth(), height / image.getHeight()));
        float w = image.getWidth() * scale;
        float h = image.getHeight() * scale;
        try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
            content.drawImage(image, IMAGE_MARGIN, PDRectangle.A4.getHeight() - IMAGE_MARGIN - h, w, h);
        }
    }

    private List<Long> pageImages(List<FileObj> files, String module) throws IOException {
        List<Long> images = new ArrayList<>();
        for (FileObj file : files) {
            if (file.isImage()) {
                images.add(file.getId());
                continue;
            }
            try (PDDocument pdf = PDDocument.load(fileStore.read(file.getId()))) {
                PDFRenderer renderer = new PDFRenderer(pdf);
                for (int page = 0; page < pdf.getNumberOfPages(); page++) {
                    BufferedImage image = renderer.renderImageWithDPI(page, 96);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    String name = file.getName() + "-" + (page + 1) + ".png";
                    images.add(fileStore.store(png.toByteArray(), name, module).getFileid());
                }
            }
        }
        return images;
    }
}
