// Stand-in for Unity Ads' UnityAds: loads blank full-screen ads per placement (or, with AdFill.noFill, fails) and shows them.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import standin.AdFill;

public final class UnityAds {
    /**
     * Only NO_FILL here; Unity's enum has more errors, such as TIMEOUT.
     */
    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private UnityAds() {
    }

    /** Nothing to set up for blank ads. */
    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    /** Answers on the main looper; the placement is ready after an ad, not after no fill. */
    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        AdFill.answer(() -> {
            if (AdFill.noFill) {
                AdFill.unityReady.remove(placementId);
                if (listener != null) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, AdFill.NO_FILL_MESSAGE);
            } else {
                AdFill.unityReady.add(placementId);
                if (listener != null) listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static boolean isReady(String placementId) {
        return AdFill.unityReady.contains(placementId);
    }

    /** Shows a loaded ad once (start, then complete, on the main looper); an unloaded placement fails. */
    public static void show(Activity activity, final String placementId, final IUnityAdsShowListener listener) {
        // The activity is ignored and nothing is drawn, while Unity shows the ad full screen.
        final boolean ready = AdFill.unityReady.remove(placementId);
        AdFill.answer(() -> {
            if (listener == null) return;
            if (ready) listener.onUnityAdsShowStart(placementId);
            else listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, placementId + " is not loaded");
        });
        if (ready) AdFill.answer(() -> {
            // Always COMPLETED here; Unity reports SKIPPED when the viewer skips.
            if (listener != null) listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
