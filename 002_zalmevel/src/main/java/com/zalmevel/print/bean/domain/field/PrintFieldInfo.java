package com.zalmevel.print.bean.domain.field;

import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 打印字段: a field (or a group of fields in data) offered to a print designer.
 */
@Data
@NoArgsConstructor
public class PrintFieldInfo {
    private String fieldId;
    private String title;
    private String type;
    private String config;
    private String configId;
    private List<PrintFieldInfo> data;

    public PrintFieldInfo(String fieldId) {
        this.fieldId = fieldId;
    }

    public PrintFieldInfo(String fieldId, String title) {
        this.fieldId = fieldId;
        this.title = title;
    }

    public PrintFieldInfo(String fieldId, String title, List<PrintFieldInfo> data) {
        this.fieldId = fieldId;
        this.title = title;
        this.data = data;
    }
}
