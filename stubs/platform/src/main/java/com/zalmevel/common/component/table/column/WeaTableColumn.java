package com.zalmevel.common.component.table.column;

/**
 * Stand-in for the platform's WeaTableColumn: only the members that the print module calls.
 */
public class WeaTableColumn {

}
