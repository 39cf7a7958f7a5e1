package com.zalmevel.ebuilder.common.module.app.enums;

/**
 * Stand-in for the platform's TerminalType: only the members that the print module calls.
 */
public enum TerminalType {
    PC;
}
