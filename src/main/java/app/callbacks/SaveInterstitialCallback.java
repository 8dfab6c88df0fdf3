/*
 * Full-screen callback for SaveActivity's interstitial: it clears the activity's stored ad when
 * the ad shows and, when the ad is dismissed, blocks requests and starts the shared cooldown.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.network.AppConstants;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.SaveActivity;

public class SaveInterstitialCallback extends FullScreenContentCallback {

    public final SaveActivity activity;

    public SaveInterstitialCallback(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing on show leaves no stale ad for the activity to show again.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        try {
            AppConstants.canRequest = false;
            AppConstants.startCooldown();
        } catch (Exception unused) {
            // If startCooldown throws, requests stay allowed instead of blocked.
            AppConstants.canRequest = true;
        }
    }
}
