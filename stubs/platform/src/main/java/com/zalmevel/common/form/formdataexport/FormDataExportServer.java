package com.zalmevel.common.form.formdataexport;

/**
 * Stand-in for the platform's FormDataExportServer: only the members that the print module calls.
 */
public class FormDataExportServer {

    public static class Build {

        public Build base(String value) {
            throw new UnsupportedOperationException("TODO");
        }

        public Build batchFile(String value) {
            throw new UnsupportedOperationException("TODO");
        }

        public FormDataExportServer build() {
            throw new UnsupportedOperationException("TODO");
        }

        public Build file(String value) {
            throw new UnsupportedOperationException("TODO");
        }
    }
}
