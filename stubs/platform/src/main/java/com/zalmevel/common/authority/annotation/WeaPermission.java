package com.zalmevel.common.authority.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the platform's WeaPermission: only the members that the print module calls.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface WeaPermission {
    boolean publicPermission() default false;
}
