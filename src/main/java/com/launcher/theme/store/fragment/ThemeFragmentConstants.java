/*
 * Holds a single public mutable static int shared across the whole process.
 */
package com.launcher.theme.store.fragment;

public final class ThemeFragmentConstants {
    public static int state;
}
