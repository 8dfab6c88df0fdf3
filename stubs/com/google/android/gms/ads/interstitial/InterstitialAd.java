// Stand-in for Google Mobile Ads' InterstitialAd: loads a blank full-screen ad; show() reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import standin.AdFill;

public final class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers on the main looper: a blank ad, or no fill while AdFill.noFill is set. */
    public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        AdFill.answer(() -> {
            if (AdFill.noFill) loadCallback.onAdFailedToLoad(LoadAdError.noFill());
            else loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The blank ad is shown and closed at once: shown, then dismissed, each on the main looper. */
    public void show(Activity activity) {
        AdFill.answer(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        // Dismissal follows here with no user action; Google Mobile Ads reports it only when the
        // user closes the ad.
        AdFill.answer(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
