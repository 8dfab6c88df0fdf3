/*
 * Receives the result of loading a Google interstitial for MainActivity. A loaded ad is stored on
 * the activity, blocks further requests through canRequest and gets a MainFullScreenCallback,
 * which clears it on show and starts the cooldown when it is dismissed. A failure clears the
 * stored ad and may fall back to Unity.
 */
package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.UnityAds;

import app.network.AppConstants;
import callbacks.UnityInterstitialLoadListener;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

public class MainInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public MainInterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        AppConstants.canRequest = false;
        // The callback is attached as soon as the ad loads, so it is in place before any show.
        interstitialAd.setFullScreenContentCallback(new MainFullScreenCallback(activity));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The reference is cleared so no earlier ad remains. A Unity interstitial is the fallback
        // only when useAdMob is set.
        activity.interstitialAd = null;
        if (AppConstants.useAdMob) {
            UnityAds.load("Interstitial_Android", new UnityInterstitialLoadListener(this.activity));
        }
    }
}
