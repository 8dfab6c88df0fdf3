package app.callbacks;

import android.app.Dialog;
import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.SplashScreen;

public final class SplashDialogDismissListener implements View.OnClickListener {
    public final SplashScreen activity;
    public final Dialog dialog;

    public SplashDialogDismissListener(SplashScreen activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Closing the dialog shows the retry button so the user can try again.
        dialog.dismiss();
        activity.retryButton.setVisibility(View.VISIBLE);
    }
}
