/*
 * Handles the ripple completion on a mode row. Unless a pending edit return or the permission
 * check stops it, it copies the tapped mode's name, content and id into EditModeDialog's static
 * fields. It then shows that dialog over the list fragment.
 */
package app.solrilor;

import com.battery.view.RippleView;

import app.battery.model.ModeInfo;
import util.PermissionHelper;

/**
 * Listener that opens the apply dialog for the mode.
 */
final class ModeCompleteListener implements RippleView.OnCompleteListener {

    final ModeListFragment.ModeAdapter adapter;

    final ModeInfo mode;

    ModeCompleteListener(ModeListFragment.ModeAdapter adapter, ModeInfo mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final void onComplete() {
        ModeListFragment fragment = adapter.fragment;
        // The edit icon sets this flag, so the next completion on the custom mode row (id -1004)
        // is dropped once and the flag is cleared.
        if (fragment.editReturnPending && mode.getId() == -1004) {
            fragment.editReturnPending = false;
            return;
        }

        if (PermissionHelper.checkPermission(fragment.getActivity())) {
            return;
        }

        EditModeDialog dialog = EditModeDialog.getInstance();
        EditModeDialog.modeName = mode.getModeName();
        EditModeDialog.modeContent = mode.getContent();
        EditModeDialog.modeId = mode.getId();
        // The mode id is passed as the target request code, so the result the dialog sends back
        // can be matched to the mode.
        dialog.setTargetFragment(fragment, mode.getId());
        dialog.show(fragment.getFragmentManager(), "");
    }
}
