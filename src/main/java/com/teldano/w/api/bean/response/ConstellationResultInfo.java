/*
 * Holds a horoscope result: a return code, the sign, and one ConstellationInfo per period (day,
 * tomorrow, week, month, year). In each period the star ratings are ints, and the texts, colours
 * and numbers are strings.
 */
package com.teldano.w.api.bean.response;

public class ConstellationResultInfo {

    public int ret_code;
    public String star;
    public ConstellationInfo day;
    public ConstellationInfo month;
    public ConstellationInfo year;
    public ConstellationInfo tomorrow;
    public ConstellationInfo week;

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * ConstellationResultInfo.
     */
    public class ConstellationInfo {
        public  int love_star;
        public  String lucky_color;
        public  String lucky_num;
        public  String love_txt;
        public  String lucky_time;
        public  String grxz;
        public  String day_notice;
        public  String money_txt;
        public  int summary_star;
        public  String general_txt;
        public  String lucky_direction;
        public  String time;
        public  int money_star;
        public  int work_star;
        public  String work_txt;
    }
}
