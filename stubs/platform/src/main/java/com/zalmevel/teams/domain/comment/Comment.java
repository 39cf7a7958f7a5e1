package com.zalmevel.teams.domain.comment;

import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.teams.domain.relevance.SimpleRelevance;
import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's Comment: only the members that the print module calls.
 */
@Data
public class Comment {
    private List<FileObj> attachments;
    private List<SimpleRelevance> relevanceList;
}
