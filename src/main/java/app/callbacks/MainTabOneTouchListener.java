/*
 * Touch handler for MainActivity's photoFrameImage that pads the image while pressed and, on
 * release, stores mode 1 in the shared EditorState before calling applyEditorMode.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import editor.EditorState;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

public final class MainTabOneTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MainActivity mainActivity = activity;
        // A cancel only restores padding, so dragging off does not switch mode.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mainActivity.photoFrameImage.setPadding(20, 10, 20, 10);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mainActivity.photoFrameImage.setPadding(0, 0, 0, 0);
            // Set before the call because applyEditorMode takes no arguments, so the mode has to
            // be in the shared field first.
            EditorState.mode = 1;
            mainActivity.applyEditorMode();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            mainActivity.photoFrameImage.setPadding(0, 0, 0, 0);
        }
        // true consumes the down event, which keeps the rest of the gesture coming here.
        return true;
    }

    public MainTabOneTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
