package com.zalmevel.teams.domain.entity.simple;

import java.io.Serializable;
import lombok.Data;

/**
 * Stand-in for the platform's BaseEntity: only the members that the print module calls. Entities
 * are serializable, as the print module's subclasses (which declare a serialVersionUID, and are
 * kept in the caches) take it to be.
 */
@Data
public class BaseEntity implements Serializable {
    protected Long id;
    protected String tenantKey;
}
