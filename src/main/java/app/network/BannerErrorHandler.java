/*
 * Volley error listener for the banner request; it only prints the error, so bannerApps stays
 * unchanged.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BannerErrorHandler implements Response.ErrorListener {

    public BannerErrorHandler(AppManager appsManager) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
