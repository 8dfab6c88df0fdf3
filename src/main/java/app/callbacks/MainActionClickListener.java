/*
 * Click handler that passes each tap straight to MainActivity.openPlayStorePage and keeps no state
 * beyond the activity reference.
 */
package app.callbacks;

import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

public final class MainActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.openPlayStorePage();
    }

    public MainActionClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
