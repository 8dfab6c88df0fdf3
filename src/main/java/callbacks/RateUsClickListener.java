/*
 * Passes each click to MainActivity.openPlayStorePage.
 */
package callbacks;

import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

/**
 * Opens this app's store page, where it can be rated.
 */
public final class RateUsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.openPlayStorePage();
    }

    public RateUsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
