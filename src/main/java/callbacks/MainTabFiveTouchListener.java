/*
 * Turns touches on the fifth tab image into a pressed look and a mode change. Down insets the
 * image, and up or cancel restores it. Only up stores mode 5 in EditorState and asks MainActivity
 * to apply it.
 */
package callbacks;

import android.view.MotionEvent;
import android.view.View;

import editor.EditorState;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

/**
 * Press feedback for the fifth tab: only a completed tap selects editor mode 5.
 */
public final class MainTabFiveTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MainActivity mainActivity = this.activity;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 20 pixels of padding at the sides and 10 at top and bottom shrink the image while it
            // is held.
            mainActivity.wpStatusImage.setPadding(20, 10, 20, 10);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mainActivity.wpStatusImage.setPadding(0, 0, 0, 0);
            // Stored first, so the new mode is already set when applyEditorMode is called.
            EditorState.mode = 5;
            mainActivity.applyEditorMode();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            mainActivity.wpStatusImage.setPadding(0, 0, 0, 0);
        }
        // Consumes every event, so no click listener on this view runs.
        return true;
    }

    public MainTabFiveTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
