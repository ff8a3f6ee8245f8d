/*
 * Reads the clicked preference's key inside a try block that drops any exception, then returns
 * false so default click handling still runs.
 */
package com.model.s.launcher;

import android.preference.Preference;

final class KeyReadClickListener implements Preference.OnPreferenceClickListener {
    KeyReadClickListener() {
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try {
            preference.getKey();
        } catch (Exception e) {
        }
        return false;
    }
}
