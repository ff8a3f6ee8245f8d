/*
 * RecyclerView decoration that gives every item the same bottom gap and no other offset.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves 8dp below each row. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts dp to pixels: on a density 2.0 screen the gap is 16px, and the cast drops any
        // fraction.
        outRect.set(0, 0, 0, (int) (8 * view.getResources().getDisplayMetrics().density));
    }
}
