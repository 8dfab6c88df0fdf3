/*
 * A Unity load listener that, when a load fails, asks the photo-editing activity to retry its ad
 * load. The retry is guarded by the activity's adLoadRetried flag. A successful load needs no
 * action here.
 */
package app.callbacks;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.network.AppConstants;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.PhotoEditingActivity2;

public class UnityAdsLoadFailureListener implements IUnityAdsLoadListener {
    public final PhotoEditingActivity2 activity;

    public UnityAdsLoadFailureListener(PhotoEditingActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
        // Retries only while useAdMob is off, and at most once per activity.
        if (!AppConstants.useAdMob) {
            PhotoEditingActivity2 activity = this.activity;
            if (!activity.adLoadRetried) {
                // The flag is set before the retry, so a second failure coming from that retry
                // does not trigger another retry.
                activity.adLoadRetried = true;
                activity.retryAdLoad();
            }
        }
    }

    @Override
    public void onUnityAdsAdLoaded(String str) {
    }
}
