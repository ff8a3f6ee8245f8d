/*
 * Binds a list of AppEntry objects to check-box rows and reports each user toggle to an
 * AppListListener. Check state is kept in the adapter by row position, so it survives row
 * recycling. setApps swaps the list and resets every row to checked.
 */
package adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.battery.model.AppEntry;

import com.model.s10.launcher.R;

import java.util.ArrayList;

/** Rows of AppEntry (icon, label, check box); every row starts checked. */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {

    /**
     * Called on each toggle with the row's current adapter position and its new checked state.
     */
    public interface AppListListener {
        void setItemChecked(int position, boolean check);
    }

    private final Activity activity;
    private AppListListener listener;
    private ArrayList apps = new ArrayList();
    /**
     * Holds only the positions the user unchecked; SparseBooleanArray.get returns false for a
     * missing key, so an untouched row reads as checked.
     */
    private final SparseBooleanArray unchecked = new SparseBooleanArray();

    public AppListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(AppListListener listener) {
        this.listener = listener;
    }

    public void setApps(ArrayList apps) {
        this.apps = apps;
        // The stored positions belong to the old list, so they are dropped and every row of the
        // new list starts checked.
        unchecked.clear();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.app_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        AppEntry entry = (AppEntry) apps.get(position);
        holder.icon.setImageDrawable(entry.icon);
        holder.label.setText(entry.label);
        // A recycled holder still carries its previous row's listener; clearing it first keeps
        // setChecked from reporting a change for that old row.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(!unchecked.get(position));
        holder.check.setOnCheckedChangeListener((button, isChecked) -> {
            // Read at click time instead of using the bound position, because the holder may have
            // moved or been rebound since.
            int pos = holder.getAdapterPosition();
            unchecked.put(pos, !isChecked);
            if (listener != null) {
                listener.setItemChecked(pos, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;
        final CheckBox check;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            label = view.findViewById(R.id.app_label);
            check = view.findViewById(R.id.app_check);
        }
    }
}
