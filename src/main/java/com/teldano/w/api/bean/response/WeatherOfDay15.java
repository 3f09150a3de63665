/*
 * Holds a multi-day forecast for one area as a list of WeatherDay entries.
 */
package com.teldano.w.api.bean.response;

import java.util.ArrayList;

public class WeatherOfDay15 {

    public String area;
    public String areaCode;
    public String areaid;
    public ArrayList<WeatherDay> dayList;

    /**
     * This is a non-static inner class. Each entry repeats the area and its identifiers and keeps
     * the day and night weather, wind and temperature as separate strings.
     */
    public class WeatherDay {

        public String daytime;
        public String areaid;
        public String day_weather;
        public String area;
        public String night_wind_direction;
        public String night_wind_power;
        public String night_air_temperature;
        public String day_air_temperature;
        public String day_wind_power;
        public String day_weather_pic;
        public String day_wind_direction;
        public String day_weather_code;
        public String night_weather_code;
        public String night_weather_pic;
        public String night_weather;
        public String areaCode;

    }
}
