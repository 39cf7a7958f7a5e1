package com.zalmevel.common.form.formdataexport;

import com.zalmevel.common.form.data.FormData;
import java.util.List;
import java.util.Map;
import lombok.Data;

/**
 * Stand-in for the platform's FormDataExportEntity: only the members that the print module calls.
 */
@Data
public class FormDataExportEntity {
    private Map<String,Object> extParam;
    private List<FormData> formDatas;
    private Long formId;
    private boolean inFile;
    private FormDataExportServer server;
    private Long versionId;
}
