package com.zalmevel.common.print.util.common.date;

import java.time.LocalDate;

/**
 * Stand-in for the platform's DateUtil: only the members that the print module calls.
 */
public class DateUtil {

    /**
     * The current month of the year in two digits, "01" to "12" (e.g. "05").
     */
    public static String month() {
        return String.format("%02d", LocalDate.now().getMonthValue());
    }
}
