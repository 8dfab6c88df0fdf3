/*
 * An ad-load callback that stores a loaded AdMob interstitial on the photo-editing activity so it
 * can be shown later. On failure it clears that field and may start a Unity interstitial load as a
 * fallback.
 */
package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.UnityAds;

import app.network.AppConstants;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.PhotoEditingActivity2;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final PhotoEditingActivity2 activity;

    public InterstitialLoadCallback(PhotoEditingActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Replaces any ad the activity already holds.
        this.activity.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        PhotoEditingActivity2 activity = this.activity;
        // Clearing the field makes the show step see null, so it falls through to the Unity
        // placement.
        activity.interstitialAd = null;
        // The Unity interstitial is loaded as a fallback only while useAdMob is set.
        if (AppConstants.useAdMob) {
            UnityAds.load("Interstitial_Android", new UnityAdsLoadFailureListener(activity));
        }
    }
}
