/*
 * An item-selection listener that passes each selected position straight to the FaceActivity's
 * selectItem method, with no checks of its own.
 */
package app.callbacks;

import adapters.OnItemSelectedListener;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.FaceActivity;

public final class FaceActivityListener implements OnItemSelectedListener {
    public final FaceActivity activity;

    public FaceActivityListener(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(int position) {
        activity.selectItem(position);
    }
}
