package com.zalmevel.common.form.data.detail;

/**
 * Stand-in for the platform's FieldDescribeType: only the members that the print module calls.
 * <p>
 * How an amount field describes its currency unit. Each constant has a short description (the
 * unit as printed after an amount) and a full one; NULLVAL stands for "no unit" and has an empty
 * short description.
 */
public enum FieldDescribeType {
    NULLVAL("", "No unit"),
    CNY("\u00a5", "Chinese yuan");

    private final String shortDescription;
    private final String fullDescription;

    FieldDescribeType(String shortDescription, String fullDescription) {
        this.shortDescription = shortDescription;
        this.fullDescription = fullDescription;
    }

    /**
     * The short description when {@code flag} is true, the full one otherwise.
     */
    public String getDescription(boolean flag) {
        return flag ? shortDescription : fullDescription;
    }
}
