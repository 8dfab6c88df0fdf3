package app.callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.network.AppConstants;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.ImageviewActivity;

public class ImageviewAdListener extends AdListener {

    public final ImageviewActivity activity;

    public ImageviewAdListener(ImageviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The container becomes visible only once a banner has actually loaded.
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // On failure, a Unity banner is tried only when AppConstants.useAdMob is set. The
        // container is hidden either way, so no empty slot shows.
        if (AppConstants.useAdMob) activity.loadUnityBanner();
        activity.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }
}
