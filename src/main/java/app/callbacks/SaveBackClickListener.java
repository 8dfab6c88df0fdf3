/*
 * Click handler that routes a tap to SaveActivity.onBackPressed, so the button takes the same path
 * as the system back action.
 */
package app.callbacks;

import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.SaveActivity;

public final class SaveBackClickListener implements View.OnClickListener {
    public final SaveActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public SaveBackClickListener(SaveActivity saveActivity) {
        this.activity = saveActivity;
    }
}
