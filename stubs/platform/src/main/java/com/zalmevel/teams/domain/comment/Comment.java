package com.zalmevel.teams.domain.comment;

import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.teams.domain.EntityType;
import com.zalmevel.teams.domain.relevance.SimpleRelevance;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's Comment: only the members that the print module calls, and what a
 * comment says (id, module, commented record, text, author, time) for the host's comment pages.
 */
@Data
public class Comment {
    private Long id;
    private EntityType module;
    private Long targetId;
    private String content;
    private SimpleEmployee commentor;
    private Date addTime;
    private List<FileObj> attachments;
    private List<SimpleRelevance> relevanceList;
}
