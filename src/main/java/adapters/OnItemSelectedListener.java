/*
 * Callback that FrameAdapter calls with the index of the tapped frame.
 */
package adapters;

/**
 * Told the position of the list item that was tapped.
 */
public interface OnItemSelectedListener {
    void onSelected(int position);
}
