// Stand-in for androidx RecyclerView: lays out every item of its adapter as child views, in rows or columns as its GridLayoutManager says.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private static final int UNSPECIFIED = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    private LayoutManager layoutManager;
    private Adapter adapter;
    /** Left edges of the columns and top edges of the rows at the last measure, each list closed by the far edge. */
    private int[] columnStarts = new int[1], rowStarts = new int[1];

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Every item is laid out anyway: nothing to fix. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        // This stub creates and binds every item at once; androidx binds only the items its layout
        // manager places on screen, and does so during layout.
        layoutItems();
    }

    /** Drops the old item views and makes and binds one child view per item, in position order. */
    @SuppressWarnings("unchecked")
    void layoutItems() {
        removeAllViews();
        if (adapter == null) return;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // viewType is always 0 here, where androidx passes the adapter's getItemViewType for
            // the position.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    private int spanCount() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).spanCount) : 1;
    }

    private boolean vertical() {
        // With no layout manager, this stub still lays the items out as one vertical column;
        // androidx lays out nothing until a layout manager is set.
        return !(layoutManager instanceof GridLayoutManager) || ((GridLayoutManager) layoutManager).orientation == VERTICAL;
    }

    /** The grid cell of the item at a position: {column, row}. Vertical: rows of spanCount items; horizontal: spanCount rows, filled column by column. */
    private int[] cell(int position) {
        int count = getChildCount();
        int slot = layoutManager instanceof GridLayoutManager && ((GridLayoutManager) layoutManager).reverseLayout ? count - 1 - position : position;
        int span = spanCount();
        return vertical() ? new int[]{slot % span, slot / span} : new int[]{slot / span, slot % span};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int span = spanCount();
        int count = getChildCount();
        int lines = (count + span - 1) / span;
        int[] widths = new int[vertical() ? span : lines], heights = new int[vertical() ? lines : span];
        int padX = getPaddingLeft() + getPaddingRight(), padY = getPaddingTop() + getPaddingBottom();
        int across = vertical() ? widthMeasureSpec : heightMeasureSpec;
        int acrossCell = MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(across) - (vertical() ? padX : padY)) / span,
                MeasureSpec.getMode(across));
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int marginX = lp.leftMargin + lp.rightMargin, marginY = lp.topMargin + lp.bottomMargin;
            // Across the scrolling direction an item gets its span's share (all of it when that is
            // fixed); along it, the room it asks for.
            int widthSpec = vertical() ? cellSpec(acrossCell, marginX, lp.width)
                    : getChildMeasureSpec(UNSPECIFIED, padX + marginX, lp.width);
            int heightSpec = vertical() ? getChildMeasureSpec(UNSPECIFIED, padY + marginY, lp.height)
                    : cellSpec(acrossCell, marginY, lp.height);
            child.measure(widthSpec, heightSpec);
            int[] cell = cell(i);
            widths[cell[0]] = Math.max(widths[cell[0]], child.getMeasuredWidth() + marginX);
            heights[cell[1]] = Math.max(heights[cell[1]], child.getMeasuredHeight() + marginY);
        }
        columnStarts = starts(widths, getPaddingLeft());
        rowStarts = starts(heights, getPaddingTop());
        setMeasuredDimension(resolveSize(columnStarts[widths.length] + getPaddingRight(), widthMeasureSpec),
                resolveSize(rowStarts[heights.length] + getPaddingBottom(), heightMeasureSpec));
    }

    private static int cellSpec(int cellSpec, int margin, int childDimension) {
        return MeasureSpec.getMode(cellSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(cellSpec) - margin), MeasureSpec.EXACTLY)
                : getChildMeasureSpec(cellSpec, margin, childDimension);
    }

    private static int[] starts(int[] sizes, int start) {
        int[] starts = new int[sizes.length + 1];
        starts[0] = start;
        for (int i = 0; i < sizes.length; i++) starts[i + 1] = starts[i] + sizes[i];
        return starts;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int[] cell = cell(i);
            if (cell[0] + 1 >= columnStarts.length || cell[1] + 1 >= rowStarts.length) continue;
            int left = columnStarts[cell[0]] + lp.leftMargin, top = rowStarts[cell[1]] + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            // This stub rebuilds every item view at once; androidx only marks the data as changed
            // and rebinds on its next layout.
            if (recyclerView != null) recyclerView.layoutItems();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
