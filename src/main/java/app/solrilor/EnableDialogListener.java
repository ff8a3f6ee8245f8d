/*
 * Closes its dialog, then starts the accessibility settings screen from SolriLorFragment, so the
 * result comes back to that fragment's onActivityResult with request code 1.
 */
package app.solrilor;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** "Enable now" in the enable-assist dialog: opens the accessibility settings for result (request code 1). */
final class EnableDialogListener implements View.OnClickListener {

    private final SolriLorFragment fragment;
    private final Dialog dialog;

    EnableDialogListener(SolriLorFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog isn't still showing when the user returns.
        dialog.dismiss();
        fragment.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 1);
    }
}
