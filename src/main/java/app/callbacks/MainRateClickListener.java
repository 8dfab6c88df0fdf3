/*
 * Rate-dialog button handler that marks the user as rated, opens the app's Play Store page built
 * from the package name, and closes the dialog whether or not the page could open.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

public class MainRateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public MainRateClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The rating is recorded before the launch, so it stays recorded even when no app can open
        // the link.
        this.activity.rateStatusStore.markRated("yes");
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        Intent rateIntent = new Intent("android.intent.action.VIEW", uri);
        try {
            this.activity.startActivity(rateIntent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this.activity, "Something Went Wrong!!", Toast.LENGTH_LONG).show();
        }
        // If cancel throws, dismiss is used instead.
        try {
            dialog.cancel();
        } catch (Exception unused2) {
            dialog.dismiss();
        }
    }
}
