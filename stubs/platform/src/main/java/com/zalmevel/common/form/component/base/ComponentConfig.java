package com.zalmevel.common.form.component.base;

/**
 * Stand-in for the platform's ComponentConfig: only the members that the print module calls.
 */
public class ComponentConfig {

    public static boolean isDateComponent(String value) {
        throw new UnsupportedOperationException("TODO");
    }

    public static boolean isImageComponent(String value) {
        throw new UnsupportedOperationException("TODO");
    }

    public static boolean isNumberComponent(String value) {
        throw new UnsupportedOperationException("TODO");
    }

    public static boolean isTextComponent(String value) {
        throw new UnsupportedOperationException("TODO");
    }
}
