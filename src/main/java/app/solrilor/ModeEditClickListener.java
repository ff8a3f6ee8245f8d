/*
 * Opens ModeEditActivity for the tapped mode, passing the mode as an intent extra and waiting for
 * a result under request code 1111. It then marks the fragment as expecting an edit return.
 */
package app.solrilor;

import android.content.Intent;
import android.view.View;

import com.battery.activities.ModeEditActivity;

import app.battery.model.ModeInfo;

/**
 * Listener applied to mode edition icon.
 */
final class ModeEditClickListener implements View.OnClickListener {

    final ModeListFragment.ModeAdapter adapter;

    final ModeInfo mode;

    ModeEditClickListener(ModeListFragment.ModeAdapter adapter, ModeInfo mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        Intent intentEdit = new Intent(adapter.fragment.getActivity(), ModeEditActivity.class);
        intentEdit.putExtra("com.battery.battery.extra_edit_mode", mode);
        adapter.fragment.startActivityForResult(intentEdit, 1111);
        // Set after the launch so that ModeCompleteListener ignores the custom row's next ripple
        // completion once.
        adapter.fragment.editReturnPending = true;
    }
}
