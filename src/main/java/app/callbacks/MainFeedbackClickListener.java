/*
 * Dialog button handler that records the user as rated by storing "yes" in rateStatusStore, closes
 * the dialog and thanks them with a toast.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

public class MainFeedbackClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public MainFeedbackClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.rateStatusStore.markRated("yes");
        // cancel is tried first, and if it throws, dismiss closes the dialog instead. The same
        // pair runs again after the toast.
        try {
            this.dialog.cancel();
        } catch (Exception unused) {
            this.dialog.dismiss();
        }
        Toast.makeText(this.activity, "Thank You For Your Honest Feedback!!", Toast.LENGTH_SHORT).show();
        try {
            dialog.cancel();
        } catch (Exception unused2) {
            dialog.dismiss();
        }
    }
}
