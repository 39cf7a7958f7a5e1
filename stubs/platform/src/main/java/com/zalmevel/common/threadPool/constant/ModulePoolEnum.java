package com.zalmevel.common.threadPool.constant;

/**
 * Stand-in for the platform's ModulePoolEnum: only the members that the print module calls.
 */
public enum ModulePoolEnum {
    OTHER;
}
