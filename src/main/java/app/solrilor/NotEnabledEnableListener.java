/*
 * Closes the dialog before handing control to SolriLorFragment.openAppSettings, a static method
 * that takes the fragment as its argument, so the app screens open with the dialog already gone.
 */
package app.solrilor;

import android.app.Dialog;
import android.view.View;

/** "Enable now" in the not-enabled dialog: opens each checked app's details screen. */
final class NotEnabledEnableListener implements View.OnClickListener {

    private final SolriLorFragment fragment;
    private final Dialog dialog;

    NotEnabledEnableListener(SolriLorFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SolriLorFragment.openAppSettings(fragment);
    }
}
