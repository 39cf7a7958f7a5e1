package com.zalmevel.teams.print.util.common;

import cn.hutool.core.util.ObjectUtil;

@Deprecated
public class PrintUtils extends ObjectUtil {

    /**
     * 将String类型转为Long类型
     * @param objId String
     * @return Long
     */
    public static Long parseLong(String objId) {
        // Null stays null. Non-numeric text throws NumberFormatException.
        return objId == null ? null : Long.parseLong(objId);
    }

    /**
     * 将任意类型转为String类型
     * @param objId 任意类型
     * @return  String
     */
    public static <T> String parseString(T objId) {
        // Null stays null instead of becoming the text "null".
        return objId == null ? null : String.valueOf(objId);
    }

}
