package com.zalmevel.teams.domain.relevance;

import lombok.Data;

/**
 * Stand-in for the platform's SimpleRelevance: only the members that the print module calls.
 */
@Data
public class SimpleRelevance {
    private String targetModule;
    private String targetName;
}
