// Stand-in for Google Mobile Ads' LoadAdError: why an ad load failed.
package com.google.android.gms.ads;

import standin.AdFill;

public final class LoadAdError extends AdError {
    /** The code of a load that found no ad to serve. */
    public static final int NO_FILL = 3;

    /**
     * This takes no domain, cause or response info, unlike Google's constructor.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error of a load while AdFill.noFill is set. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, AdFill.NO_FILL_MESSAGE);
    }
}
