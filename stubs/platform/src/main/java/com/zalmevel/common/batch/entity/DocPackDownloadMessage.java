package com.zalmevel.common.batch.entity;

import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.Set;
import lombok.Data;

/**
 * Stand-in for the platform's DocPackDownloadMessage: only the members that the print module calls.
 */
@Data
public class DocPackDownloadMessage {
    private boolean createdoc;
    private String eteamsId;
    private Set<Long> fileIds;
    private boolean filterException;
    private Long mainHtmlFileId;
    private String module;
    private boolean replaceFilename;
    private SimpleEmployee simpleEmployee;
}
