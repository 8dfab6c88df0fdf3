// Stand-in for androidx GridLayoutManager: the span count, orientation and direction RecyclerView lays its items out by.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * This class only holds settings here; in androidx the manager lays out the items.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;
    final int orientation;
    final boolean reverseLayout;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        this.spanCount = spanCount;
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
