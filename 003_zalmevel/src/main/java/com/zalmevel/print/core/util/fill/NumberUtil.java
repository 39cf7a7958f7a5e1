package com.zalmevel.print.core.util.fill;

import com.zalmevel.common.form.excel.validator.Validator;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 公用util类
 *
 */
public class NumberUtil implements Serializable {

    private static final long serialVersionUID = 669421942490372222L;

    public static final String DECIMAL_POINT = ".";

    /**
     * 两个数字字符串相加，范围内时按两者中较多的小数位格式化
     *
     * @param v1 加数
     * @param v2 加数
     * @return java.lang.String
     */
    public static String addNumber(String v1, String v2) {
        // 创建BigDecimal对象
        BigDecimal b1 = new BigDecimal(v1);
        // Both strings must be decimal numbers, or BigDecimal throws NumberFormatException.
        BigDecimal b2 = new BigDecimal(v2);

        // 将两个数相加
        String sum = b1.add(b2).toPlainString();
        // Sums outside the range Validator accepts are returned as plain, unformatted text.
        if (Validator.checkNumRange(sum)) {
            int point = 0;
            // Uses the longer fraction of the two inputs, e.g. "1.5" plus "2.25" formats to 2
            // places. A leading point, as in ".5", counts its places too.
            if (v1.indexOf(DECIMAL_POINT) >= 0) {
                point = Math.max(v1.length() - v1.indexOf(DECIMAL_POINT) - 1, 0);
            }
            if (v2.indexOf(DECIMAL_POINT) >= 0) {
                point = Math.max(v2.length() - v2.indexOf(DECIMAL_POINT) - 1, point);
            }
            return Validator.formatNum(sum, point, true, false);
        } else {
            return sum;
        }
    }

}
