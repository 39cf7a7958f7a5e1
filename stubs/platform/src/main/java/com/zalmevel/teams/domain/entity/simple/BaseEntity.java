package com.zalmevel.teams.domain.entity.simple;

import java.io.Serializable;
import lombok.Data;

/**
 * Stand-in for the platform's BaseEntity: only the members that the print module calls. Serializable,
 * as the platform's entities are, so that the caches can hold copies of them.
 */
@Data
public class BaseEntity implements Serializable {
    protected Long id;
    protected String tenantKey;
}
