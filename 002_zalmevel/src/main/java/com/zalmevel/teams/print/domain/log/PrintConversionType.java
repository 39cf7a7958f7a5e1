/*
 * Lists the kinds of print conversion recorded in logs: print, preview, Android conversion, iOS
 * conversion and mobile H5. Each constant carries a fixed display description, returned by
 * getDescription.
 */
package com.zalmevel.teams.print.domain.log;

/**
 * <p>
 * 打印转化类型
 * </p>
 *
 */
public enum PrintConversionType {
    /**
     * 打印
     */
    PRINT("打印"),
    /**
     * 预览
     */
    PREVIEW("预览"),

    /**
     * 打印安卓转化
     */
    ANDROIDCONVER("安卓转化"),
    /**
     * ios转化
     */
    IOSCONVER("IOS转化"),
    
    /**
     * 手机H5
     */
    MOBILE("手机H5")
    ;

    private final String description;

    private PrintConversionType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
