/*
 * Shows or hides MyCollection's ad container according to the AdMob banner's outcome, so the slot
 * takes up space only while an ad is showing.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.network.AppConstants;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MyCollection;

/**
 * MyCollection's AdMob banner listener, as ImageviewAdListener is ImageviewActivity's.
 */
public class AdViewListener extends AdListener {

    public final MyCollection activity;

    public AdViewListener(MyCollection activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Reveals the container only once AdMob has an ad to draw.
        activity.adContainerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // AdMob was tried first when useAdMob is set: Unity is tried next. The slot is hidden.
        if (AppConstants.useAdMob) activity.loadUnityBanner();
        activity.adContainerView.setVisibility(View.GONE);
    }
}
