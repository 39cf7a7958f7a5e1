package com.zalmevel.common.form.excel.validator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import lombok.extern.slf4j.Slf4j;

/**
 * Stand-in for the platform's Validator: only the members that the print module calls.
 */
@Slf4j
public class Validator {

    /**
     * The largest magnitude a form number may have: 15 integer digits, the most a double (and so
     * a spreadsheet cell) holds exactly.
     */
    private static final BigDecimal MAX_ABS = new BigDecimal("999999999999999.999999999999999");

    /**
     * Whether the text is a number within the range a form number may have.
     */
    public static boolean checkNumRange(String value) {
        BigDecimal number = parse(value);
        return number != null && number.abs().compareTo(MAX_ABS) <= 0;
    }

    /**
     * Formats a number with exactly {@code num} decimals.
     *
     * @param value the number as text; text that is not a number comes back unchanged
     * @param num   decimals to show; null or negative keeps the number's own decimals
     * @param flag  true rounds half up to the decimals, false cuts the extra decimals off
     * @param flag2 true groups the integer digits by thousands ("1,234.50")
     */
    public static String formatNum(String value, Integer num, boolean flag, boolean flag2) {
        BigDecimal number = parse(value);
        if (number == null) {
            return value;
        }
        if (num != null && num >= 0) {
            number = number.setScale(num, flag ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        }
        if (!flag2) {
            return number.toPlainString();
        }
        int scale = Math.max(number.scale(), 0);
        StringBuilder pattern = new StringBuilder("#,##0");
        if (scale > 0) {
            pattern.append('.');
            for (int i = 0; i < scale; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }

    private static BigDecimal parse(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            log.debug("not a number: {}", value);
            return null;
        }
    }
}
