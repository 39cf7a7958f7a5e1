package com.zalmevel.common.form.formdataexport;

import lombok.Getter;

/**
 * Stand-in for the platform's FormDataExportServer: only the members that the print module calls.
 * <p>
 * The addresses an exported page links to: the base address, the file download url and the batch
 * download url (a file is reached as file + "?fileId=" + id).
 */
@Getter
public class FormDataExportServer {

    private String base;
    private String file;
    private String batchFile;

    public static class Build {

        private final FormDataExportServer server = new FormDataExportServer();

        public Build base(String value) {
            server.base = value;
            return this;
        }

        public Build batchFile(String value) {
            server.batchFile = value;
            return this;
        }

        public FormDataExportServer build() {
            return server;
        }

        public Build file(String value) {
            server.file = value;
            return this;
        }
    }
}
