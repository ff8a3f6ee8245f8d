/*
 * Adds no behavior of its own; the inherited onClick dismisses the dialog.
 */
package app.solrilor;

import android.app.Dialog;

/** Cancel button of the not-enabled dialog: closes it, as CancelDialogListener does. */
final class NotEnabledCancelListener extends CancelDialogListener {

    NotEnabledCancelListener(Dialog dialog) {
        super(dialog);
    }
}
