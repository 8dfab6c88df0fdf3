// Stand-in for androidx RecyclerView: lays out every item of its adapter as child views, in rows or columns as its GridLayoutManager says.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private LayoutManager layoutManager;
    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Every item is laid out anyway: nothing to fix. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutItems();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        layoutItems();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Drops the old item views and makes and binds one per item. A vertical grid is rows of
     * spanCount items; a horizontal one is spanCount rows, filled column by column.
     */
    @SuppressWarnings("unchecked")
    void layoutItems() {
        for (ViewHolder holder : holders) holder.position = NO_POSITION;
        holders.clear();
        removeAllViews();
        if (adapter == null) return;
        int spanCount = 1;
        int orientation = VERTICAL;
        boolean reverse = false;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            spanCount = Math.max(1, grid.spanCount);
            orientation = grid.orientation;
            reverse = grid.reverseLayout;
        }
        int count = adapter.getItemCount();
        int rows = orientation == VERTICAL ? (count + spanCount - 1) / spanCount : Math.min(spanCount, count);
        List<LinearLayout> rowViews = new ArrayList<>();
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            rowViews.add(row);
        }
        for (int slot = 0; slot < count; slot++) {
            int position = reverse ? count - 1 - slot : slot;
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            holders.add(holder);
            adapter.onBindViewHolder(holder, position);
            View item = holder.itemView;
            if (orientation == VERTICAL) {
                ViewGroup.LayoutParams p = item.getLayoutParams();
                LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0,
                        p == null ? LayoutParams.WRAP_CONTENT : p.height, 1f);
                if (p instanceof MarginLayoutParams) {
                    MarginLayoutParams m = (MarginLayoutParams) p;
                    cell.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                }
                rowViews.get(slot / spanCount).addView(item, cell);
            } else {
                rowViews.get(slot % spanCount).addView(item);
            }
        }
        // The cells of an unfilled last row keep their width.
        if (orientation == VERTICAL && count % spanCount != 0) {
            rowViews.get(rows - 1).setWeightSum(spanCount);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.layoutItems();
        }

        public final void notifyItemRemoved(int position) {
            if (recyclerView != null) recyclerView.layoutItems();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            if (recyclerView != null) recyclerView.layoutItems();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /** The item's current position, or NO_POSITION once its view is no longer laid out. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }
}
