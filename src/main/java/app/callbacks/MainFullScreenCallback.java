package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.network.AppConstants;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

/**
 * Full-screen callback for MainActivity's interstitial that clears the activity's stored ad once
 * it shows and starts the shared request cooldown once it is dismissed.
 */
public class MainFullScreenCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public MainFullScreenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared on show so a later check on the activity finds no ad loaded.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        try {
            AppConstants.canRequest = false;
            AppConstants.startCooldown();
        } catch (Exception unused) {
            // If startCooldown throws, requests are allowed again rather than left blocked.
            AppConstants.canRequest = true;
        }
    }
}
