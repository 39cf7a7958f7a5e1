package com.zalmevel.teams.print.exception;

/**
 * 打印错误码
 */
public enum PrtResultCodeEnum {
    FileOverSize(413, "文件过大");

    private final int code;
    private final String msg;

    PrtResultCodeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
