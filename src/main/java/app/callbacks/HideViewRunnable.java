package app.callbacks;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.FaceActivity;

public final class HideViewRunnable implements Runnable {
    public final FaceActivity activity;

    public HideViewRunnable(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 8 is View.GONE: the overlay is hidden and takes no layout space.
        this.activity.overlayView.setVisibility(8);
    }
}
