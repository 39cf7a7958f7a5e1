package com.zalmevel.teams.print.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额大写: the Chinese capital form of an amount, e.g. 1234.56 gives 壹仟贰佰叁拾肆元伍角陆分.
 */
public class NumberToCN {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    public static String toChinese(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return amount;
        }
        BigDecimal number;
        try {
            number = new BigDecimal(amount.trim().replace(",", "")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return amount;
        }
        StringBuilder out = new StringBuilder();
        if (number.signum() < 0) {
            out.append("负");
            number = number.negate();
        }
        long integer = number.longValue();
        int cents = number.movePointRight(2).remainder(BigDecimal.valueOf(100)).intValue();
        if (integer > 0) {
            out.append(integerPart(integer)).append("元");
        }
        int jiao = cents / 10;
        int fen = cents % 10;
        if (cents == 0) {
            out.append(integer > 0 ? "整" : "零元整");
        } else {
            if (jiao > 0) {
                out.append(DIGITS[jiao]).append("角");
            } else if (integer > 0) {
                out.append("零");
            }
            if (fen > 0) {
                out.append(DIGITS[fen]).append("分");
            }
        }
        return out.toString();
    }

    private static String integerPart(long value) {
        String digits = Long.toString(value);
        StringBuilder out = new StringBuilder();
        boolean zero = false;
        boolean sectionHasDigit = false;
        for (int i = 0; i < digits.length(); i++) {
            int pos = digits.length() - 1 - i;
            int d = digits.charAt(i) - '0';
            if (d == 0) {
                zero = true;
            } else {
                if (zero && out.length() > 0) {
                    out.append(DIGITS[0]);
                }
                out.append(DIGITS[d]).append(UNITS[pos % 4]);
                zero = false;
                sectionHasDigit = true;
            }
            if (pos % 4 == 0 && pos > 0) {
                if (sectionHasDigit) {
                    out.append(SECTIONS[pos / 4]);
                }
                sectionHasDigit = false;
            }
        }
        return out.toString();
    }
}
