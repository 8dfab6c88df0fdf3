/*
 * A runnable that starts the ad cooldown, navigates away from the photo-editing activity, and then
 * shows whichever interstitial is available. A null target class finishes the activity; any other
 * target is started. The AdMob ad is preferred, and the Unity placement is used only when no AdMob
 * ad is loaded and Unity reports it ready.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.UnityAds;

import app.network.AppConstants;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.PhotoEditingActivity2;

public class InterstitialShowRunnable implements Runnable {
    public final PhotoEditingActivity2 activity;
    public final Class targetActivity;

    public InterstitialShowRunnable(PhotoEditingActivity2 activity, Class targetActivity) {
        this.activity = activity;
        this.targetActivity = targetActivity;
    }

    @Override
    public void run() {
        try {
            AppConstants.canRequest = false;
            AppConstants.startCooldown();
        } catch (Exception e) {
            // If starting the cooldown fails, requests are allowed again so they are not left
            // disabled.
            AppConstants.canRequest = true;
        }
        if (this.targetActivity == null) {
            this.activity.finish();
        } else {
            Intent intent = new Intent(this.activity, this.targetActivity);
            this.activity.startActivity(intent);
        }
        PhotoEditingActivity2 activity = this.activity;
        InterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            ad.show(activity);
        } else if (UnityAds.isReady("Interstitial_Android")) {
            UnityAds.show(activity, "Interstitial_Android", new InterstitialShowListener(activity));
        }
    }
}
