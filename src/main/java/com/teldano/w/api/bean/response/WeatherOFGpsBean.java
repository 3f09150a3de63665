/*
 * Holds a location-based weather response: a return code, the current conditions with air-quality
 * detail, city data with coordinates, and forecasts f1 to f7, which all share the DayBean shape.
 * Its nested static classes have only public fields and no logic, and almost every value is kept
 * as a string.
 */
package com.teldano.w.api.bean.response;

public class WeatherOFGpsBean {

    /**
     * This is a boxed Integer, so it stays null when the value is absent, whereas a primitive int
     * would read 0.
     */
    public Integer ret_code;
    public String time;
    public NowBean now;
    public CityInfoBean cityInfo;
    public DayBean f1;
    public DayBean f2;
    public DayBean f3;
    public DayBean f4;
    public DayBean f5;
    public DayBean f6;
    public DayBean f7;
    public String remark;

    /**
     * Current conditions; aqi appears here as a single string and again inside aqiDetail, which
     * gives per-pollutant strings.
     */
    public static class NowBean {

        public String temperature_time;
        public String aqi;
        public String weather;
        public String weather_code;
        public String wind_direction;
        public String wind_power;
        public String temperature;
        public String weather_pic;
        public String sd;
        public String rain;
        public AqiDetailBean aqiDetail;

        public static class AqiDetailBean {

            public String area;
            public String pm2_5;
            public String quality;
            public String pm10;
            public String o3_8h;
            public String no2;
            public String aqi;
            public String co;
            public String primary_pollutant;
            public String num;
            public String so2;
            public String o3;
        }
    }

    /**
     * Apart from latitude and longitude, which are nullable Doubles, every field here is a string.
     */
    public static class CityInfoBean {

        public String c9;
        public String c17;
        public String c2;
        public String c6;
        public String c5;
        public String c4;
        public String c7;
        public String c1;
        public String c0;
        public String c12;
        public String c15;
        public String c10;
        public String c16;
        public String c3;
        public String c11;
        public String c8;
        public Double latitude;
        public Double longitude;
    }

    /**
     * Forecast for one day, with the day and night weather, wind and temperature kept in separate
     * fields and weekday as a nullable Integer.
     */
    public static class DayBean {

        public String night_weather_pic;
        public String ziwaixian;
        public String sun_begin_end;
        public String night_air_temperature;
        public String day_weather;
        public String day_weather_pic;
        public String day_weather_code;
        public String night_weather;
        public String day;
        public String night_wind_direction;
        public String night_wind_power;
        public IndexBean index;
        public String day_air_temperature;
        public Integer weekday;
        public String jiangshui;
        public String night_weather_code;
        public String day_wind_power;
        public String day_wind_direction;
        public String air_press;

        /**
         * All 24 entries share the same UvBean shape of a title and a description.
         */
        public static class IndexBean {

            public UvBean ag;
            public UvBean zs;
            public UvBean uv;
            public UvBean clothes;
            public UvBean ac;
            public UvBean mf;
            public UvBean comfort;
            public UvBean xq;
            public UvBean wash_car;
            public UvBean travel;
            public UvBean cold;
            public UvBean sports;
            public UvBean dy;
            public UvBean ls;
            public UvBean yh;
            public UvBean glass;
            public UvBean hc;
            public UvBean pk;
            public UvBean cl;
            public UvBean gj;
            public UvBean beauty;
            public UvBean nl;
            public UvBean pj;
            public UvBean aqi;

            /**
             * Every entry of IndexBean uses this type, and uv is only one of them.
             */
            public static class UvBean {

                public String title;
                public String desc;
            }
        }
    }
}
