package com.quarevio.lbjhinvestment.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Date helpers.
 */
public class Dates {

    public static String timeLogic(String dateStr) {
        return ToolData.timeLogic(dateStr);
    }

    /** Whether date a is later than date b, both in the given pattern; false if either does not parse. */
    public static boolean computeDateNoTimeBigOrSmall(String a, String b, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return format.parse(a).after(format.parse(b));
        } catch (ParseException e) {
            return false;
        }
    }
}
