/*
 * Checked exception for print errors with an optional numeric code. A static table maps known
 * codes to i18n label ids and fallback texts, and findErrorMsg resolves them through SystemEnv.
 * Unknown codes fall back to the internal-server-error entry.
 */
package com.zalmevel.teams.print.exception;

import com.zalmevel.common.i18n.label.SystemEnv;

import java.util.HashMap;
import java.util.Map;

public class PrintException extends Exception {

    private static final long serialVersionUID = -8064825902093137383L;

    private static final Map<Integer, PrtI18nEntity> ERROR_MAP = new HashMap<>();
    private static final PrtI18nEntity DEFAULT_EXCEPTION = new PrtI18nEntity(52530, "服务器内部错误");

    static {
        ERROR_MAP.put(10, new PrtI18nEntity(16090, "参数错误"));
        ERROR_MAP.put(20, new PrtI18nEntity(208752, "模板不存在"));
        ERROR_MAP.put(21, new PrtI18nEntity(304594, "模板文件不存在"));
        ERROR_MAP.put(101, new PrtI18nEntity(248780, "附件拼接重复次数范围为1-20"));
    }

    private int code;

    /**
     * Sets no code, so getCode returns 0.
     */
    public PrintException(String msg) {
        super(msg);
    }

    /**
     * Builds the message from the code: for example, 20 resolves label 208752, and 999 is not in
     * the table, so it gets the default entry 52530.
     */
    public PrintException(int code) {
        super(findErrorMsg(code));
        this.code = code;
    }

    public PrintException(int code, String msg) {
        super(msg);
        this.code = code;
    }
    /**
     * Takes both the message and the code from the enum constant, without using the table.
     */
    public PrintException(PrtResultCodeEnum resultCode) {
        super(resultCode.getMsg());
        this.code = resultCode.getCode();
    }


    /**
     * Reads the table only, so it works the same for any thread once the class is loaded.
     */
    public static String findErrorMsg(int code) {
        PrtI18nEntity entity = ERROR_MAP.getOrDefault(code, DEFAULT_EXCEPTION);
        return SystemEnv.getHtmlLabelName(entity.getCode(), entity.getMsg());
    }

    public int getCode() {
        return code;
    }
}
