package app.callbacks;

import android.content.Intent;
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
        SplashScreen activity = this.activity;
        // Runtime permissions start at API 23; older versions grant them at install, so go
        // straight on.
        if (Build.VERSION.SDK_INT >= 23) {
            // All three must be granted (0 is PERMISSION_GRANTED); otherwise ask for them.
            if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0
                    && activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0
                    && activity.checkSelfPermission("android.permission.CAMERA") == 0) {
                // Disabling the button first stops repeated taps from starting MainActivity twice.
                activity.startButton.setClickable(false);
                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
                activity.finish();
            } else {
                activity.showPermissionDialog();
            }
        } else {
            activity.startButton.setClickable(false);
            Intent i2 = new Intent(activity, MainActivity.class);
            activity.startActivity(i2);
            activity.finish();
        }
    }
}
