/*
 * Counts working days between two dates, treating Saturday and Sunday as non-working, with
 * daysBetween supplying the whole-day spans. getWorkdayTimeInDate orders the dates and truncates
 * them to midnight, then moves a weekend end to the following Monday. It counts five working days
 * for each week between the Mondays after each end, then adjusts by where each end falls within
 * its week. getNextMonday changes the calendar it is given, so the caller saves both instants
 * before the call and restores them after.
 */
package com.teldano.w.calculator5.tools.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Desc: 日期相关计算工具类
 */
public class DateCalcHelper {
    // 计算两个日期之间的工作日天数
    public static int getWorkdayTimeInDate(Date d1, Date d2) {
        long l1 = d1.getTime();
        long l2 = d2.getTime();
        long lPre;
        long lNext;
        // Argument order does not matter; the earlier instant always becomes the head.
        if (l1 > l2) {
            lPre = l2;
            lNext = l1;
        } else {
            lPre = l1;
            lNext = l2;
        }
        Calendar cHead = Calendar.getInstance();
        Calendar cTail = Calendar.getInstance();
        cHead.setTimeInMillis(lPre);
        cTail.setTimeInMillis(lNext);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Round-trips through yyyy-MM-dd to drop the time of day; if parsing failed, the
            // calendar would keep its original time.
            cHead.setTime(sdf.parse(sdf.format(cHead.getTime())));
            cTail.setTime(sdf.parse(sdf.format(cTail.getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Shortcut for two weekdays in the same week of the same year: it counts whole 24-hour
        // periods between the untruncated instants. For example, Monday 09:00 to Wednesday 08:00
        // is 47 hours and returns 1.
        if ((cHead.get(Calendar.YEAR) == cTail.get(Calendar.YEAR)) && (cHead.get(Calendar.WEEK_OF_YEAR) == cTail.get(Calendar.WEEK_OF_YEAR))) {
            if ((cHead.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) && (cHead.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) && (cTail.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) && (cTail.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)) {
                return Integer.parseInt(String.valueOf((lNext - lPre) / (24 * 3600 * 1000)));
            }
        }
        // 首部日期落在周末时向后移动 (到下周一)
        if (cHead.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            cHead.add(Calendar.DATE, 2);
        }
        if (cHead.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            cHead.add(Calendar.DATE, 1);
        }
        // Saved because getNextMonday moves cHead in place.
        long lastMon = cHead.getTimeInMillis();
        // 尾部日期落在周末时也移到下周一 (尾日不计, 周末本就不计)
        if (cTail.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            cTail.add(Calendar.DATE, 2);
        }
        if (cTail.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            cTail.add(Calendar.DATE, 1);
        }
        long nextFir = cTail.getTimeInMillis();
        Calendar cHeadCopy = getNextMonday(cHead);
        Calendar cTailCopy = getNextMonday(cTail);
        int dayCount = 0;
        try {
            dayCount = daysBetween(cHeadCopy.getTime(), cTailCopy.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both dates are Mondays, so dayCount is a whole number of weeks, and each week adds five
        // working days.
        int count = (dayCount / 7) * 5;
        cHead.setTimeInMillis(lastMon);
        cTail.setTimeInMillis(nextFir);
        long headMill = 0;
        if ((cHead.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) && (cHead.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)) {
            // For a weekday at midnight, this is the number of working days from the head through
            // Friday: Monday (DAY_OF_WEEK 2) gives 5 and Friday (6) gives 1. The time-of-day terms
            // are zero after truncation.
            headMill = (7 - cHead.get(Calendar.DAY_OF_WEEK)) * 24 * 3600 * 1000;
            headMill = headMill
                    - cHead.get(Calendar.HOUR_OF_DAY) * 3600 * 1000
                    - cHead.get(Calendar.MINUTE) * 60 * 1000
                    - cHead.get(Calendar.SECOND) * 1000
                    - cHead.get(Calendar.MILLISECOND);
        }
        long tailMill = 0;
        if ((cTail.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) && (cTail.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)) {
            tailMill = (7 - cTail.get(Calendar.DAY_OF_WEEK)) * 24 * 3600 * 1000;
            tailMill = tailMill
                    - cTail.get(Calendar.HOUR_OF_DAY) * 3600 * 1000
                    - cTail.get(Calendar.MINUTE) * 60 * 1000
                    - cTail.get(Calendar.SECOND) * 1000
                    - cTail.get(Calendar.MILLISECOND);
        }
        // Example: head is Monday of week 1 and tail is Wednesday of week 2. Their next Mondays
        // are 7 days apart, so count is 5; headMill is 5 days and tailMill is 3, giving 5 + 5 - 3
        // = 7, which counts up to Tuesday of week 2 and excludes the tail day. The long passes
        // through a String, so a result outside int range throws NumberFormatException.
        count = Integer.parseInt(String.valueOf(count + (headMill - tailMill) / (24 * 3600 * 1000)));
        return count;
    }

    /**
     * Moves the calendar itself to the next Monday strictly after its current day and returns the
     * same instance. 9 minus DAY_OF_WEEK gives 7 for Monday, 6 for Tuesday and down to 2 for
     * Saturday, and Sunday's 8 is replaced by 1.
     */
    private static Calendar getNextMonday(Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int offsetDay = 9 - dayOfWeek;
        if (offsetDay == 8) {
            offsetDay = 1;
        }
        calendar.add(Calendar.DATE, offsetDay);
        return calendar;
    }

    /**
     * Returns bdate minus smdate in calendar days after truncating both to midnight; the result is
     * negative when bdate is the earlier date.
     */
    public static int daysBetween(Date smdate, Date bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        smdate = sdf.parse(sdf.format(smdate));
        bdate = sdf.parse(sdf.format(bdate));
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // Both times are local midnights, so the span is rounded to the nearest whole day to
        // absorb daylight-saving shifts.
        long between_days = Math.round((double) (time2 - time1) / (1000 * 3600 * 24));
        return Integer.parseInt(String.valueOf(between_days));
    }
}
