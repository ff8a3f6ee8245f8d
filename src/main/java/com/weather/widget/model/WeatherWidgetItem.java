package com.weather.widget.model;

/**
 * Empty model class that declares no fields or methods.
 */
public class WeatherWidgetItem {
}
