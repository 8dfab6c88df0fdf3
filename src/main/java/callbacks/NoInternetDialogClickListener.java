/*
 * Dismisses the dialog it was built with when its view is clicked, leaving the main screen as it
 * was.
 */
package callbacks;

import android.app.Dialog;
import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

/**
 * Closes the no-internet (VPN) dialog.
 */
public final class NoInternetDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public NoInternetDialogClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }
}
