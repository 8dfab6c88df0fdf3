/*
 * A Unity ad show listener that, once a show completes, blocks further ad requests and starts the
 * cooldown in AppConstants. The activity argument is not kept, and start, click and failure events
 * are ignored.
 */
package app.callbacks;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.network.AppConstants;

public class InterstitialShowListener implements IUnityAdsShowListener {
    public InterstitialShowListener(Activity activity) {
    }

    @Override
    public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        AppConstants.canRequest = false;
        AppConstants.startCooldown();
    }

    @Override
    public void onUnityAdsShowStart(String str) {
    }

    @Override
    public void onUnityAdsShowClick(String str) {
    }

    @Override
    public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }
}
