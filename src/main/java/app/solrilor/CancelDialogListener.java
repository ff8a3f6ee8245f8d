/*
 * A reusable click listener that dismisses the dialog it was built with; NotEnabledCancelListener
 * extends it unchanged.
 */
package app.solrilor;

import android.app.Dialog;
import android.view.View;

/** Cancel button: closes the dialog. */
class CancelDialogListener implements View.OnClickListener {

    private final Dialog dialog;

    CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
