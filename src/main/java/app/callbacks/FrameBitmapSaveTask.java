/*
 * Runnable that copies FrameActivity's canvasView into the shared EditorState.bitmap and then
 * closes the progress dialog. Any failure sets activity.saveFailed, which FrameDismissNavigator
 * reads when a dialog is dismissed to choose between an error toast and opening the next screen.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.widget.Toast;

import editor.EditorState;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.FrameActivity;

public class FrameBitmapSaveTask implements Runnable {
    public final FrameActivity activity;
    public final ProgressDialog progressDialog;

    public FrameBitmapSaveTask(FrameActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            try {
                activity.canvasView.setDrawingCacheEnabled(true);
                EditorState.bitmap = Bitmap.createBitmap(activity.canvasView.getDrawingCache());
                activity.canvasView.setDrawingCacheEnabled(false);
            } catch (Exception unused) {
                // A capture failure is recorded in saveFailed and closes the dialog before returning.
                activity.saveFailed = true;
                Toast.makeText(activity, "Can Not Save Image Sorry !!", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                return;
            }

            // After a successful capture the dialog stays up for one more second; an interrupt
            // during the sleep lands in the outer catch and is treated as a failed save.
            Thread.sleep(1000L);
            this.progressDialog.dismiss();

        } catch (Throwable th) {
            th.printStackTrace();
            Toast.makeText(activity, "Something Went Wrong!!", Toast.LENGTH_LONG).show();
            activity.saveFailed = true;
            progressDialog.dismiss();
        }
    }
}
