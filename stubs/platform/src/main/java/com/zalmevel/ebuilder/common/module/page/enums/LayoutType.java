package com.zalmevel.ebuilder.common.module.page.enums;

/**
 * Stand-in for the platform's LayoutType: only the members that the print module calls.
 */
public enum LayoutType {
    FLOW;
}
