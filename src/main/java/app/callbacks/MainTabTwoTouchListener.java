/*
 * Touch handler for photoEditorImage in MainActivity: pressing insets the image with padding, and
 * lifting the finger resets it, sets EditorState.mode to 2 and calls applyEditorMode.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import editor.EditorState;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

/**
 * Press feedback for the second tab: only a completed tap selects editor mode 2.
 */
public final class MainTabTwoTouchListener implements View.OnTouchListener {
   public final MainActivity activity;

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      MainActivity mainActivity = this.activity;
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // Left and right grow by 20 and top and bottom by 10; both up and cancel restore zero.
         mainActivity.photoEditorImage.setPadding(20, 10, 20, 10);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         mainActivity.photoEditorImage.setPadding(0, 0, 0, 0);
         EditorState.mode = 2;
         mainActivity.applyEditorMode();
      } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
         mainActivity.photoEditorImage.setPadding(0, 0, 0, 0);
      }

      // Consuming each event keeps the follow-up up or cancel events coming here.
      return true;
   }

   public MainTabTwoTouchListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }
}
