package com.zalmevel.teams.core.entity;

import lombok.Data;

/**
 * Stand-in for the platform's IdEntity: only the members that the print module calls.
 */
@Data
public class IdEntity {
    private Long id;
}
