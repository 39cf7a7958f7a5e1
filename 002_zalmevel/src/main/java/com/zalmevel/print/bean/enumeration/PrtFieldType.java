/*
 * Lists ten kinds of print field as plain constants with no attached values.
 */
package com.zalmevel.print.bean.enumeration;

/**
 * 打印字段类型枚举
 */
public enum PrtFieldType {
    DATE,

    IMAGE,

    NUMBER,

    SECRET,

    TEXT,

    TEXTAREA,

    RICH_TEXT,

    COMBO_SELECT,

    DATE_INTERVAL,

    SERIAL_NUMBER
}
