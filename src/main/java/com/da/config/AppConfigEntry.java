/*
 * An empty class with no fields or methods; its instances carry no state.
 */
package com.da.config;

public class AppConfigEntry {
}
