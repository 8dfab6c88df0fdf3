/*
 * Handles a failed config request on SplashScreen: with no network it shows the no-network dialog,
 * otherwise it fills AppConstants with built-in ad settings and lets the user continue.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.network.AppConstants;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.SplashScreen;

public class SplashConfigErrorListener implements Response.ErrorListener {
    public final SplashScreen splashScreen;

    public SplashConfigErrorListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Being offline returns early, so AppConstants is left unchanged and the start button is
        // not shown on this path.
        if (!AppConstants.isNetworkAvailable(this.splashScreen)) {
            splashScreen.showNoNetDialog(Boolean.valueOf(true));
            return;
        }
        // Any other failure uses built-in values: useAdMob false, placeholder placement IDs and a
        // 10000 ms delay.
        AppConstants.useAdMob = false;
        AppConstants.interstitialPlacementId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
        AppConstants.bannerPlacementId = "YOUR_FB_BANNER_PLACEMENT_ID";
        AppConstants.nativePlacementId = "YOUR_FB_NATIVE_PLACEMENT_ID";
        AppConstants.delayMillis = 10000;
        // Shown last, after the settings above are in place.
        splashScreen.showStartButton();
    }
}
