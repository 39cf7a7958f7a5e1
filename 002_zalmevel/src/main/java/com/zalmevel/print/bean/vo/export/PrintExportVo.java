package com.zalmevel.print.bean.vo.export;

import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 导出结果: the exported HTML with its css, js and files, or the id of the exported file.
 */
@Data
@NoArgsConstructor
public class PrintExportVo {
    private Long fileId;
    private String html;
    private String css;
    private String js;
    private List<Long> fileIds;

    public PrintExportVo(Long fileId) {
        this.fileId = fileId;
    }
}
