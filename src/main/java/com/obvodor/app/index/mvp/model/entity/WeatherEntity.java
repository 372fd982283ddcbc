/*
 * Single string holder. HomePresenter substitutes an empty string when this object is absent or
 * the request is refused.
 */
package com.obvodor.app.index.mvp.model.entity;

/**
 * Weather at the given place as display text (parts may be separated by commas).
 */
public class WeatherEntity {
    private String weather;

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
