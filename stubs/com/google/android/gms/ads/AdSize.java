// Stand-in for Google Mobile Ads' AdSize: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

/**
 * There is no getWidth, getHeight or BANNER-style constant here, unlike Google Mobile Ads.
 */
public final class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The full given width (dp); the height follows the width, lower in landscape. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        boolean landscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        int height = landscape ? Math.max(32, Math.min(50, width / 16)) : Math.max(50, Math.min(90, width / 6));
        return new AdSize(width, height);
    }
}
