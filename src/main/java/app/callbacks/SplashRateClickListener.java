/*
 * Rate-dialog button on SplashScreen that opens the app's Play Store details page by package name
 * and then dismisses the dialog; unlike MainRateClickListener, it records no rating.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.SplashScreen;

public class SplashRateClickListener implements View.OnClickListener {
    public final SplashScreen splashScreen;
    public final Dialog dialog;

    public SplashRateClickListener(SplashScreen splashScreen, Dialog dialog) {
        this.splashScreen = splashScreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity activity = this.splashScreen;
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            // When no activity can handle the view intent, a long toast replaces the launch and
            // the dialog is still closed below.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        try {
            // Any exception from dismiss is swallowed, so the click handler does not throw from
            // this step.
            this.dialog.dismiss();
        } catch (Exception unused) {
        }
    }
}
