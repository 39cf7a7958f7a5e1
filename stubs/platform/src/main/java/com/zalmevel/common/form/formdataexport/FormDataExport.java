package com.zalmevel.common.form.formdataexport;

import java.util.List;
import java.util.Map;
import lombok.Data;

/**
 * Stand-in for the platform's FormDataExport: only the members that the print module calls.
 */
@Data
public class FormDataExport {
    private String css;
    private List<Long> fileIds;
    private String js;
    private Map<Long, String> mapHtml;
}
