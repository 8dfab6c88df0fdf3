/*
 * An item-selection listener that holds a FaceActivity but does nothing when an item is selected.
 */
package app.callbacks;

import adapters.OnItemSelectedListener;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.FaceActivity;

public final class FaceActivityCallback implements OnItemSelectedListener {
    /**
     * Stored here but never read by this class.
     */
    public final FaceActivity activity;

    public FaceActivityCallback(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(int position) {
        // The selected position is not used.
    }
}
