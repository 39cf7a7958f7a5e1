package com.zalmevel.common.base.entity.result;

import com.zalmevel.common.base.enumeration.result.WeaResultCodeEnum;
import lombok.Data;

/**
 * Stand-in for the platform's WeaResult: only the members that the print module calls.
 * <p>
 * The envelope of every REST answer: {@code code} is 200 on success and the
 * failure code otherwise, {@code msg} the text shown to the caller and {@code data} the payload.
 * The boolean that the {@code fail} overloads take is kept as {@code showMessage}: whether the
 * front end should show {@code msg} to the user as it is.
 */
@Data
public class WeaResult<T> {

    /** The code of a successful result. */
    private static final int SUCCESS_CODE = 200;

    private static final String SUCCESS_MESSAGE = "success";

    private int code;
    private String msg;
    private T data;
    private boolean showMessage;

    /**
     * A failure with the ERROR code and the given message; the throwable's message is used when
     * the given one is empty.
     */
    public static <T> WeaResult<T> fail(String value, Throwable throwable) {
        return build(WeaResultCodeEnum.ERROR.getCode(), firstNonEmpty(value, messageOf(throwable)), true);
    }

    /**
     * A failure with the enum's code and the throwable's message (the enum's name when the
     * throwable has none).
     */
    public static <T> WeaResult<T> fail(WeaResultCodeEnum weaResultCodeEnum, Throwable throwable) {
        return build(codeOf(weaResultCodeEnum), firstNonEmpty(messageOf(throwable), nameOf(weaResultCodeEnum)), true);
    }

    /**
     * A failure with the enum's code; its name is the message.
     */
    public static <T> WeaResult<T> fail(WeaResultCodeEnum weaResultCodeEnum, boolean flag) {
        return build(codeOf(weaResultCodeEnum), nameOf(weaResultCodeEnum), flag);
    }

    /**
     * A failure with the given code and message; the throwable's message is used when the given
     * one is empty.
     */
    public static <T> WeaResult<T> fail(int num, String value, Throwable throwable) {
        return build(num, firstNonEmpty(value, messageOf(throwable)), true);
    }

    /**
     * A failure with the given code and message.
     */
    public static <T> WeaResult<T> fail(int num, String value, boolean flag) {
        return build(num, value, flag);
    }

    public static <T> WeaResult<T> success(T t) {
        WeaResult<T> result = build(SUCCESS_CODE, SUCCESS_MESSAGE, false);
        result.setData(t);
        return result;
    }

    private static <T> WeaResult<T> build(int code, String msg, boolean showMessage) {
        WeaResult<T> result = new WeaResult<>();
        result.setCode(code);
        result.setMsg(msg);
        result.setShowMessage(showMessage);
        return result;
    }

    private static int codeOf(WeaResultCodeEnum codeEnum) {
        return codeEnum == null ? WeaResultCodeEnum.ERROR.getCode() : codeEnum.getCode();
    }

    private static String nameOf(WeaResultCodeEnum codeEnum) {
        return codeEnum == null ? WeaResultCodeEnum.ERROR.name() : codeEnum.name();
    }

    private static String messageOf(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        String message = throwable.getMessage();
        return message != null ? message : throwable.getClass().getSimpleName();
    }

    private static String firstNonEmpty(String first, String second) {
        return first != null && !first.isEmpty() ? first : second;
    }
}
