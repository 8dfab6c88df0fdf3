/*
 * Listens to Unity interstitial loads for MainActivity and turns a failure into the AdMob
 * fallback, guarded by the activity's interstitialRequested flag.
 */
package callbacks;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.network.AppConstants;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

public class UnityInterstitialLoadListener implements IUnityAdsLoadListener {
    public final MainActivity activity;

    public UnityInterstitialLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
        // Falls back to the AdMob interstitial only while useAdMob is off, and at most once per
        // activity: loadInterstitialAd sets interstitialRequested.
        if (!AppConstants.useAdMob) {
            MainActivity activity = this.activity;
            if (!activity.interstitialRequested) {
                activity.loadInterstitialAd();
            }
        }
    }

    /**
     * A successful load needs no action here: startActivityWithAd asks UnityAds.isReady.
     */
    @Override
    public void onUnityAdsAdLoaded(String str) {
    }
}
