/*
 * Tells whether a field name is one of three print-time fields: printer, printDate or printCount.
 */
package com.zalmevel.print.bean.util.field;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 打印环境下字段判断
 */
public class PrtFieldUtil implements Serializable {
    private static final long serialVersionUID = 178183101553043305L;

    /**
     * Built as an anonymous HashSet subclass, which is why it declares its own serialVersionUID.
     */
    private static final Set<String> PRT_FIELD_SET = new HashSet<String>() {
        private static final long serialVersionUID = 411388336976159226L;

        {
            // 打印人
            add("printer");
            // 打印时间
            add("printDate");
            // 打印次数
            add("printCount");
        }
    };

    /**
     * 判断是否为打印环境的字段
     *
     * @param fieldName
     * @return
     */
    public static boolean isPrtField(String fieldName) {
        // Null or empty names return false without consulting the set; matching is case-sensitive,
        // so "PrintDate" gives false.
        if (StringUtils.isEmpty(fieldName)) {
            return false;
        }
        return PRT_FIELD_SET.contains(fieldName);
    }
}
