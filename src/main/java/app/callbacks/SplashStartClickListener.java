/*
 * A click handler that restarts the splash screen. It launches a fresh SplashScreen and finishes
 * the current one, so the new instance runs its setup again.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.SplashScreen;

public final class SplashStartClickListener implements View.OnClickListener {
    public final SplashScreen activity;

    public SplashStartClickListener(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(activity, SplashScreen.class);
        activity.startActivity(i);
        activity.finish();
    }
}
