/*
 * Shared static state for the app-promotion and ad features. It holds display flags, configuration
 * strings read from NativeLoader when the class loads, ad unit and placement ids, and four
 * AppEntry lists that the response handlers fill. It also provides a request cooldown timer and
 * checks for network connectivity and an active VPN. Every member is static and unsynchronized,
 * and the Volley callbacks and the posted Runnable run on the thread that owns the main Looper.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.model.AppEntry;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.NativeLoader;

public class AppConstants {

    public static boolean showFirstApps;
    public static boolean showAdApps;
    public static boolean showTrendingApps;

    public static String selectedAppId;

    /**
     * isBusy and canRequest are reset only by startCooldown and its delayed Runnable; delayMillis
     * of 10000 is a 10 second wait.
     */
    public static boolean isBusy = false;
    public static int delayMillis = 10000;
    public static boolean canRequest = true;

    // Toggles the busy flag; when it gets set, requests are re-enabled after delayMillis
    public static void startCooldown() {
        // A second call before the delay ends clears isBusy at once, but the Runnable already
        // posted still runs later and resets both flags.
        if (AppConstants.isBusy) {
            AppConstants.isBusy = false;
        } else {
            AppConstants.isBusy = true;
            try {
                // new Handler() binds to the calling thread's Looper and throws a RuntimeException
                // on a thread without one; the catch then resets both flags immediately instead of
                // after the delay.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppConstants.canRequest = true;
                        AppConstants.isBusy = false;
                    }
                }, AppConstants.delayMillis);
            } catch (Exception e){
                AppConstants.canRequest = true;
                AppConstants.isBusy = false;
            }
        }
    }

    // config keys
    public static String apiPrivateKey = NativeLoader.getAPIPrivateKey();
    /**
     * These NativeLoader calls run during class initialization, so the first touch of any
     * AppConstants member triggers them.
     */
    public static String appIdParamName = NativeLoader.getAppIdParamiterName();
    public static String appId = NativeLoader.getAppid();
    public static String token = "YOUR_TOKEN";
    public static String secretKey = "YOUR_SECRET_KEY";
    public static String nativeKey;

    public static String interstitialAdUnitId = "0";
    public static String bannerAdUnitId = "0";
    public static String nativeAdUnitId = "0";
    public static String adStatusD = "0";
    // The server's "version"; above 20 an update is offered.
    public static String appVersion = "0";

    public static String privacyPolicyUrl = "https://policy.example/privacy-policy.html";

    // ad placement ids
    public static String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID";
    public static String nativePlacementId = "YOUR_NATIVE_PLACEMENT_ID";

    public static boolean adsEnabled = false;
    public static boolean showNewApps = false;
    public static boolean useAdMob = false;

    /**
     * Filled by AppListHandler; none of the four lists is cleared in this package, so they grow
     * with each successful response.
     */
    public static ArrayList<AppEntry> appListFirst = new ArrayList<>();
    /**
     * Filled by PromoAppsHandler, which skips the entry whose id equals appId.
     */
    public static ArrayList<AppEntry> promoApps = new ArrayList<>();
    /**
     * Filled by BannerAppsHandler with the same own-id filter.
     */
    public static ArrayList<AppEntry> bannerApps = new ArrayList<>();
    /**
     * Filled by AdListHandler.
     */
    public static ArrayList<AppEntry> adList = new ArrayList<>();

    /**
     * Returns true as soon as the active network is connected or connecting. Otherwise it scans
     * every reported network for a connected and available WIFI or MOBILE one.
     */
    public static Boolean isNetworkAvailable(Context ctx) {

        ConnectivityManager connectivityManager = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        // A non-null active network that is connecting, but not yet connected, already counts as
        // available here.
        if ((activeNetwork != null && activeNetwork.isConnectedOrConnecting()) || (activeNetwork != null && activeNetwork.isConnected() && connectivityManager.getActiveNetworkInfo().isAvailable())) {
            return true;
        }

        boolean value = false;
        // Reaching this point means there is no active network or it is not connected, so the
        // result depends only on the scan below.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            if (connectivityManager != null) {
                NetworkInfo test[] = connectivityManager.getAllNetworkInfo();
                for (NetworkInfo aTest : test) {
                    System.out.println("get network type :::" + aTest.getTypeName());
                    // The type name is matched case-insensitively; the first connected and
                    // available Wi-Fi or mobile network ends the scan with true.
                    if ((aTest.getTypeName().equalsIgnoreCase("WIFI")
                            || aTest.getTypeName().equalsIgnoreCase("MOBILE"))
                            && aTest.isConnected() && aTest.isAvailable()) {
                        value = true;
                        break;
                    }
                }
            }
            return value;
        } else {
            // connected but not reported as available: probe a public host
            try {
                HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.google.com")
                        .openConnection());
                urlc.setConnectTimeout(3000);
                urlc.connect();
                if (urlc.getResponseCode() == 200) {
                    value = true;
                } else {
                    value = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                value = false;
            }
        }
        return value;
    }

    /**
     * Walks all network interfaces and reports a VPN when an up interface's name contains "tun",
     * "ppp" or "pptp". A SocketException while listing interfaces is printed, and the method
     * returns false.
     */
    public static Boolean isVpnActive() {
        try {
            String name = "";
            for (Iterator localIterator = Collections.list(NetworkInterface.getNetworkInterfaces())
                    .iterator(); ; ) {
                if (!localIterator.hasNext()) {
                    break;
                }
                NetworkInterface localNetworkInterface = (NetworkInterface) localIterator.next();
                if (localNetworkInterface.isUp()) {
                    name = localNetworkInterface.getName();
                }
                // Substring matching means a name such as "tun0" or "ppp1" matches.
                if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                    return Boolean.TRUE;
                }
            }
        } catch (SocketException localSocketException) {
            localSocketException.printStackTrace();
        }
        return Boolean.FALSE;
    }
}
