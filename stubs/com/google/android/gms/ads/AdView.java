// Stand-in for Google Mobile Ads' AdView: a banner view that loads a blank ad (or, with AdFill.noFill, fails).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdFill;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Releases the banner: its ad goes, and a pending answer no longer reaches the listener. */
    public void destroy() {
        adListener = null;
        removeAllViews();
    }

    /** Answers on the main looper, to the listener set by then; the blank ad takes the ad size. */
    public void loadAd(AdRequest request) {
        AdFill.answer(() -> {
            if (!AdFill.noFill) {
                Context context = getContext();
                removeAllViews();
                // With no ad size set, this stub still loads a blank ad, full width and 50 dp
                // high; Google Mobile Ads throws IllegalStateException when loadAd runs before the
                // size and ad unit id are set.
                addView(AdFill.blankAd(context), adSize == null
                        ? new LayoutParams(LayoutParams.MATCH_PARENT, AdFill.px(context, 50))
                        : new LayoutParams(AdFill.px(context, adSize.width), AdFill.px(context, adSize.height)));
            }
            if (adListener == null) return;
            if (AdFill.noFill) adListener.onAdFailedToLoad(LoadAdError.noFill());
            else adListener.onAdLoaded();
        });
    }
}
