/*
 * A start-button handler on the splash screen that moves on to MainActivity and finishes the
 * splash. On Android M and later it first checks write storage, read storage and camera
 * permissions. If any of them is missing, it asks the activity to show its permission dialog
 * instead.
 */
package app.callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.SplashScreen;

public final class SplashPermissionClickListener implements View.OnClickListener {
    public final SplashScreen activity;

    public SplashPermissionClickListener(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All three must be granted; otherwise ask for them.
            if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                // Making the button unclickable keeps a second tap from launching MainActivity
                // again before finish takes effect.
                activity.startButton.setClickable(false);
                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
                activity.finish();
            } else {
                activity.showPermissionDialog();
            }
        } else {
            // Below M, permissions are granted at install time, so navigation always goes ahead
            // without a check.
            activity.startButton.setClickable(false);
            Intent i2 = new Intent(activity, MainActivity.class);
            activity.startActivity(i2);
            activity.finish();
        }
    }
}
