package com.zalmevel.teams.domain.entity.simple;

import lombok.Data;

/**
 * Stand-in for the platform's BaseEntity: only the members that the print module calls.
 */
@Data
public class BaseEntity {
    protected Long id;
    protected String tenantKey;
}
