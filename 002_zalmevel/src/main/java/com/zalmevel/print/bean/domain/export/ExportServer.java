package com.zalmevel.print.bean.domain.export;

import lombok.Data;

/**
 * 导出服务地址: the domain the exported HTML refers to, with its file and batch-file urls.
 */
@Data
public class ExportServer {
    private String base;
    private String file;
    private String batchFile;

    public ExportServer(String base) {
        this.base = base;
        this.file = base + "/api/file/download";
        this.batchFile = base + "/api/file/batchDownload";
    }
}
