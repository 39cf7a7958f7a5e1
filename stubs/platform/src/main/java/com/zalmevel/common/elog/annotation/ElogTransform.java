package com.zalmevel.common.elog.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the platform's ElogTransform: only the members that the print module calls.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ElogTransform {
    boolean ignore() default false;
    int labelId() default 0;
    String name() default "";
    String tablename() default "";
    String valuesKVPairs() default "";
}
