// Stand-in for Google Mobile Ads' FullScreenContentCallback: full-screen ad events, no-ops unless overridden.
package com.google.android.gms.ads;

/**
 * There is no onAdImpression or onAdClicked here, unlike Google Mobile Ads.
 */
public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
