/*
 * A runnable that hides the FaceActivity's overlay view when run. The field is read only at run
 * time, so the overlay must be set by then.
 */
package app.callbacks;

import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.FaceActivity;

public final class HideViewRunnable implements Runnable {
    public final FaceActivity activity;

    public HideViewRunnable(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The overlay is hidden and takes no layout space.
        this.activity.overlayView.setVisibility(View.GONE);
    }
}
