package com.zalmevel.teams.print.exception;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 多语言信息: a label id with its default text.
 */
@Data
@AllArgsConstructor
public class PrtI18nEntity {
    private int code;
    private String msg;
}
