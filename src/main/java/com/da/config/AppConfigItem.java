/*
 * Declares an empty public class that holds no data and defines no behavior.
 */
package com.da.config;

public class AppConfigItem {
}
