package app.solrilor;

import android.app.Dialog;
import android.view.View;

/** Cancel button: closes the dialog. */
final class NotEnabledCancelListener implements View.OnClickListener {

    private final Dialog dialog;

    NotEnabledCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
