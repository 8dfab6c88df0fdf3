package app.callbacks;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.network.AppConstants;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.SaveActivity;

public class SaveUnityLoadListener implements IUnityAdsLoadListener {

    public final SaveActivity activity;

    public SaveUnityLoadListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // The fallback banner is requested at most once per activity, because the unityLoadFailed
        // latch blocks repeats. Nothing happens while AppConstants.useAdMob is set.
        if (!AppConstants.useAdMob && !activity.unityLoadFailed) {
            activity.unityLoadFailed = true;
            activity.loadFallbackBanner();
        }
    }
}
