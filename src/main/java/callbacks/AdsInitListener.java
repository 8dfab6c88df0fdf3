/*
 * Passes a single shared listener that does nothing to the MobileAds initialization.
 */
package callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when MobileAds has finished initializing. The ads are requested on their own, so nothing
 * waits for it.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    /**
     * One shared instance is enough, since the listener keeps no state.
     */
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
