/*
 * Re-exposes the shared simple base entity under this print domain package.
 */
package com.zalmevel.teams.print.domain.base;

public class BaseEntity extends com.zalmevel.teams.domain.entity.simple.BaseEntity {
    private static final long serialVersionUID = -8967960084241250296L;
}
