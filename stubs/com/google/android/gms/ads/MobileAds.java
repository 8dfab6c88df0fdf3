// Stand-in for Google Mobile Ads' MobileAds: initialization and the process-wide request configuration.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import standin.AdFill;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    /** Nothing to set up for blank ads: the listener is told it is done, on the main looper. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // This only reports completion; Google Mobile Ads initializes the SDK first.
        AdFill.answer(() -> {
            if (listener != null) listener.onInitializationComplete(new InitializationStatus());
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
