package com.zalmevel.common.print.util.common.date;

import java.time.LocalDate;

/**
 * Stand-in for the platform's DateUtil: only the members that the print module calls.
 */
public class DateUtil {

    /**
     * The current month of the year, 1 to 12, without a leading zero (e.g. "5").
     */
    public static String month() {
        return String.valueOf(LocalDate.now().getMonthValue());
    }
}
