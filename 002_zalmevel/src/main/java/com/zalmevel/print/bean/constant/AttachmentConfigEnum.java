package com.zalmevel.print.bean.constant;

/**
 * 附件类型: the file extensions (lowercase) that the attachment print settings name.
 */
public enum AttachmentConfigEnum {
    TXT("txt"), PDF("pdf"), OFD("ofd"), XLS("xls"), XLSX("xlsx"), DOC("doc"), DOCX("docx"), PPT("ppt"), PPTX("pptx"),
    IMAGE("image"), JPG("jpg"), JPEG("jpeg"), BMP("bmp"), PNG("png"), TIFF("tiff"), GIF("gif");

    private final String value;

    AttachmentConfigEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
