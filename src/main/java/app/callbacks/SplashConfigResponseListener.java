/*
 * Applies the config JSON fetched for SplashScreen to the shared static AppConstants fields, then
 * lets the user continue. When flag is "1", the data object supplies the policy link, ad unit and
 * placement IDs, a delay, a version and a show_ads code list; other flag values skip all of that.
 * Each handled path ends with showStartButton, and a version number above 20 opens the update
 * dialog first.
 */
package app.callbacks;

import android.annotation.SuppressLint;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.AppConstants;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.SplashScreen;

public class SplashConfigResponseListener implements Response.Listener<JSONObject> {
    public final SplashScreen splashScreen;

    public SplashConfigResponseListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onResponse(JSONObject response) {
        try {
            // getString throws JSONException when flag is missing, and the outer catch then only
            // shows the start button.
            if (response.getString("flag").equals("1")) {
                // Fields are written one by one, so if a later key such as version is missing, the
                // values already written stay set when the catch runs.
                JSONObject data = response.getJSONObject("data");
                AppConstants.privacyPolicyUrl = data.getString("policy_link");
                AppConstants.interstitialAdUnitId = data.getString("ad_intertitial");
                AppConstants.bannerAdUnitId = data.getString("ad_banner");
                AppConstants.nativeAdUnitId = data.getString("ad_native");
                AppConstants.interstitialPlacementId = data.getString("fb_intertitial");
                AppConstants.bannerPlacementId = data.getString("fb_banner");
                AppConstants.nativePlacementId = data.getString("fb_native");
                try {
                    // A non-numeric fb_video such as "abc" makes parseInt throw, and the delay
                    // becomes 15000 ms.
                    AppConstants.delayMillis = Integer.parseInt(data.getString("fb_video"));
                } catch (Exception e) {
                    AppConstants.delayMillis = 15000;
                }
                AppConstants.appVersion = data.getString("version");
                AppConstants.apiPrivateKey = "";
                AppConstants.apiPrivateKey = data.getString("show_ads");
                // These fall back to "0" only when still null. adStatusD and token are not read
                // from the response and are only defaulted here.
                if (AppConstants.interstitialAdUnitId == null) {
                    AppConstants.interstitialAdUnitId = "0";
                }
                if (AppConstants.bannerAdUnitId == null) {
                    AppConstants.bannerAdUnitId = "0";
                }
                if (AppConstants.nativeAdUnitId == null) {
                    AppConstants.nativeAdUnitId = "0";
                }
                if (AppConstants.adStatusD == null) {
                    AppConstants.adStatusD = "0";
                }
                if (AppConstants.bannerPlacementId == null) {
                    AppConstants.bannerPlacementId = "0";
                }
                if (AppConstants.interstitialPlacementId == null) {
                    AppConstants.interstitialPlacementId = "0";
                }
                if (AppConstants.nativePlacementId == null) {
                    AppConstants.nativePlacementId = "0";
                }
                if (AppConstants.token == null) {
                    AppConstants.token = "0";
                }

                // show_ads is a comma list of codes applied left to right. For example, "1,3" sets
                // useAdMob and showNewApps, while "1,2" leaves useAdMob false because the later
                // code wins. Codes 3 to 6 only ever set true, and unknown codes are ignored.
                for (String flag : AppConstants.apiPrivateKey.split(",")) {
                    // A code may appear more than once; repeats only reassign the same field.
                    switch (flag) {
                        case "1":
                            AppConstants.useAdMob = true;
                            break;
                        case "2":
                            AppConstants.useAdMob = false;
                            break;
                        case "3":
                            AppConstants.showNewApps = true;
                            break;
                        case "4":
                            AppConstants.showAdApps = true;
                            break;
                        case "5":
                            AppConstants.showFirstApps = true;
                            break;
                        case "6":
                            AppConstants.showTrendingApps = true;
                            break;
                    }
                }

                // The isfirsttime preference is cleared once a config with flag "1" has been read;
                // apply writes it asynchronously.
                if (splashScreen.isFirstTime) {
                    splashScreen.prefsEditor = splashScreen.downloadCounterPrefs.edit();
                    splashScreen.prefsEditor.putBoolean("isfirsttime", false);
                    splashScreen.prefsEditor.apply();
                }

                try {
                    // For example, version "21" opens the update dialog and "20" does not; a
                    // non-numeric version is swallowed and only the start button appears.
                    if (Integer.parseInt(AppConstants.appVersion) > 20) {
                        SplashScreen.showUpdateDialog(splashScreen);
                    }
                } catch (Exception e) {
                }

                splashScreen.showStartButton();

            } else splashScreen.showStartButton();

        } catch (JSONException e) {
            e.printStackTrace();
            // Only JSONException is caught here, so a malformed reply still ends on the start
            // button.
            splashScreen.showStartButton();
        }
    }
}
