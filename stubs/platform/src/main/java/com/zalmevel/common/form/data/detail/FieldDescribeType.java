package com.zalmevel.common.form.data.detail;

/**
 * Stand-in for the platform's FieldDescribeType: only the members that the print module calls.
 */
public enum FieldDescribeType {
    NULLVAL;

    public String getDescription(boolean flag) {
        throw new UnsupportedOperationException("TODO");
    }
}
