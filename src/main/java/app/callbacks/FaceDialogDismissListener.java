/*
 * Dialog button handler that only closes the clicked dialog; the FaceActivity passed to its
 * constructor is not kept.
 */
package app.callbacks;

import android.content.DialogInterface;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.FaceActivity;

public class FaceDialogDismissListener implements DialogInterface.OnClickListener {
    public FaceDialogDismissListener(FaceActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
