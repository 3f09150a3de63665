/*
 * Holds an hourly weather forecast for one area as a list of WeatherHour entries, in which
 * temperature is an int and every other value is a string.
 */
package com.teldano.w.api.bean.response;

import java.util.ArrayList;

public class WeatherOFHour24 {

    public String area;
    public String areaCode;
    public String areaid;
    public ArrayList<WeatherHour> hourList;

    public class WeatherHour {

        public int temperature;
        public String weather;
        public String weather_code;
        public String wind_power;
        public String wind_direction;
        public String time;

    }
}
