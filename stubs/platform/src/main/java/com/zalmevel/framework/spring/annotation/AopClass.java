package com.zalmevel.framework.spring.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the platform's AopClass: only the members that the print module calls.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AopClass {

}
