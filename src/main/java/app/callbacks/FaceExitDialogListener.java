/*
 * Dialog button handler for FaceActivity that always closes the dialog and, depending on a flag
 * fixed at construction, also finishes the activity.
 */
package app.callbacks;

import android.content.DialogInterface;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.FaceActivity;

public class FaceExitDialogListener implements DialogInterface.OnClickListener {
    public final FaceActivity activity;
    public final int finishOnClose;

    public FaceExitDialogListener(FaceActivity activity, int finishOnClose) {
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only 0 finishes the activity; any other value, such as 1, just dismisses.
        if (this.finishOnClose == 0) {
            dialog.dismiss();
            activity.finish();
            return;
        }
        dialog.dismiss();
    }
}
