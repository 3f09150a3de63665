package com.evlavo.basicdemo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers for the user's VIP state.
 */
public class DateUtils {

    /**
     * A lifetime VIP is one whose expiry date ("yyyy-MM-dd") lies 50 or more years ahead. An empty
     * or unreadable date is not.
     */
    public static boolean isLongVip(String vipExpireDate) {
        if (vipExpireDate == null || vipExpireDate.isEmpty()) {
            return false;
        }
        try {
            Calendar expire = Calendar.getInstance();
            expire.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(vipExpireDate));
            Calendar limit = Calendar.getInstance();
            limit.add(Calendar.YEAR, 50);
            return !expire.before(limit);
        } catch (ParseException e) {
            return false;
        }
    }
}
