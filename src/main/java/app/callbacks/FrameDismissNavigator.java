/*
 * Reacts to a dialog closing in FrameActivity: if saveFailed was set it shows an error toast,
 * otherwise it opens PhotoEditingActivity2.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.FrameActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.PhotoEditingActivity2;

public class FrameDismissNavigator implements DialogInterface.OnDismissListener {
    public final FrameActivity activity;

    public FrameDismissNavigator(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.saveFailed) {
            Toast.makeText(activity, "Fail On Saving Image Please Clear Catch Data !!", Toast.LENGTH_LONG).show();
        } else {
            // A collection hint is given before the next screen starts; on success FrameActivity
            // stays open and is not finished here.
            System.gc();
            activity.startActivity(new Intent(activity, PhotoEditingActivity2.class));
        }
    }
}
