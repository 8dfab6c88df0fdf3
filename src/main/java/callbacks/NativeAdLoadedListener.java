/*
 * Receives a loaded native ad, keeps a reference to it on MainActivity, wraps it in a new
 * NativeAdView and makes that view the container's only child.
 */
package callbacks;

import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

/**
 * Keeps the loaded native ad in MainActivity.nativeAd (released in onDestroy) and shows it in the
 * container.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;
    public final LinearLayout container;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        MainActivity mainActivity = this.activity;
        mainActivity.nativeAd = nativeAd;
        NativeAdView adView = new NativeAdView(mainActivity);
        adView.setNativeAd(nativeAd);
        // Clearing first keeps a second load from adding a second ad view beside the first.
        this.container.removeAllViews();
        this.container.addView(adView);
    }

    public NativeAdLoadedListener(MainActivity mainActivity, LinearLayout container) {
        this.activity = mainActivity;
        this.container = container;
    }
}
