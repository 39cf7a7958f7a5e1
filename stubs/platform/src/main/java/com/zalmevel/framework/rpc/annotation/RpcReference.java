package com.zalmevel.framework.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the platform's RpcReference: only the members that the print module calls.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcReference {
    String group() default "";
}
