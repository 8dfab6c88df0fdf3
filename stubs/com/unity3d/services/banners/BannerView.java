// Stand-in for Unity Ads' BannerView: a banner view that loads a blank ad (or, with AdFill.noFill, fails).
package com.unity3d.services.banners;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import standin.AdFill;

public class BannerView extends FrameLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** Releases the banner: its ad goes, and a pending answer no longer reaches the listener. */
    public void destroy() {
        listener = null;
        removeAllViews();
    }

    /** Answers on the main looper, to the listener set by then. */
    public void load() {
        AdFill.answer(() -> {
            if (!AdFill.noFill) {
                Context context = getContext();
                removeAllViews();
                addView(AdFill.blankAd(context), new LayoutParams(AdFill.px(context, size.width), AdFill.px(context, size.height)));
            }
            if (listener == null) return;
            if (AdFill.noFill) listener.onBannerFailedToLoad(this, new BannerErrorInfo(AdFill.NO_FILL_MESSAGE, BannerErrorInfo.BannerErrorCode.NO_FILL));
            else listener.onBannerLoaded(this);
        });
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        /**
         * Never called by this stub, nor onBannerLeftApplication; Unity calls them on a tap.
         */
        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
