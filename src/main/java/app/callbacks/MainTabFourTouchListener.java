/*
 * Touch handler for MainActivity's scrapbookImage: padding gives press feedback, and release sets
 * the shared EditorState.mode to 4 before asking the activity to apply it.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import editor.EditorState;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

/**
 * Press feedback for the fourth tab: only a completed tap selects editor mode 4.
 */
public final class MainTabFourTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MainActivity mainActivity = this.activity;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mainActivity.scrapbookImage.setPadding(20, 10, 20, 10);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mainActivity.scrapbookImage.setPadding(0, 0, 0, 0);
            // applyEditorMode takes no arguments, so the new mode is stored in EditorState.mode
            // before the call.
            EditorState.mode = 4;
            mainActivity.applyEditorMode();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            mainActivity.scrapbookImage.setPadding(0, 0, 0, 0);
        }
        // Returning true claims the gesture, so the up or cancel event that follows also arrives
        // here.
        return true;
    }

    public MainTabFourTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
