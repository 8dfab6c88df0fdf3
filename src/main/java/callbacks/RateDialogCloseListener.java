/*
 * Dismisses the rate dialog on click, without touching the stored rate status.
 */
package callbacks;

import android.app.Dialog;
import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

/**
 * Closes the rate dialog without rating.
 */
public final class RateDialogCloseListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public RateDialogCloseListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }
}
