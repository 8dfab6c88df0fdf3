/*
 * Shows EditorState.bitmap and, on save, opens a progress dialog that cannot be cancelled, then
 * posts a FrameBitmapSaveTask holding this activity and that dialog to the main thread's queue.
 * The dialog's dismissal drives navigation through FrameDismissNavigator, so the dialog is the
 * only link between the save task and moving on.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import base.BaseActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.FrameBitmapSaveTask;
import app.callbacks.FrameDismissNavigator;

import editor.EditorState;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

/**
 * Shows the picked picture on canvasView; save captures it into EditorState.bitmap and opens
 * PhotoEditingActivity2 when the progress dialog closes.
 */
public class FrameActivity extends BaseActivity {

    public ImageView canvasView;
    /**
     * Cleared at the start of every save so that a failure from an earlier attempt does not carry
     * over.
     */
    public boolean saveFailed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        canvasView = findViewById(R.id.canvasView);
        canvasView.setImageBitmap(EditorState.bitmap);

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFailed = false;
                ProgressDialog progressDialog = new ProgressDialog(FrameActivity.this);
                progressDialog.setMessage(getString(R.string.frame_saving));
                // Not cancelable, so back or an outside tap cannot dismiss it and fire the dismiss
                // listener before the task has run.
                progressDialog.setCancelable(false);
                // Registered before show so that no dismissal is missed.
                progressDialog.setOnDismissListener(new FrameDismissNavigator(FrameActivity.this));
                progressDialog.show();
                // Posted, so the dialog is drawn before the task captures the view.
                new Handler().post(new FrameBitmapSaveTask(FrameActivity.this, progressDialog));
            }
        });
    }
}
