// Stand-in for Google Mobile Ads' NativeAdView: shows its native ad as a blank "Ad" placeholder.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdFill;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // Drops the child views for a blank box; Google's NativeAdView keeps them.
        removeAllViews();
        addView(AdFill.blankAd(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, AdFill.px(getContext(), 120)));
    }
}
