/*
 * Runnable that hides MainActivity's loadingBar and clears FLAG_NOT_TOUCHABLE so the window
 * accepts touches again.
 */
package app.callbacks;

import android.view.View;
import android.view.WindowManager;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

public class MainOverlayHideTask implements Runnable {
    public final MainActivity activity;

    public MainOverlayHideTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Checked first, so a run after the bar is already hidden changes nothing.
        if (activity.loadingBar.getVisibility() == View.VISIBLE) {
            activity.loadingBar.setVisibility(View.GONE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
