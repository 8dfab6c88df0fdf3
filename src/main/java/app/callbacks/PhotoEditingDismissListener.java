/*
 * A dialog button handler that dismisses the dialog it was clicked in. The activity argument and
 * the button index are both unused.
 */
package app.callbacks;

import android.content.DialogInterface;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.PhotoEditingActivity2;

public class PhotoEditingDismissListener implements DialogInterface.OnClickListener {
    public PhotoEditingDismissListener(PhotoEditingActivity2 activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
