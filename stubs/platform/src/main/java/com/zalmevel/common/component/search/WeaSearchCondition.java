package com.zalmevel.common.component.search;

/**
 * Stand-in for the platform's WeaSearchCondition: only the members that the print module calls.
 */
public class WeaSearchCondition {

}
