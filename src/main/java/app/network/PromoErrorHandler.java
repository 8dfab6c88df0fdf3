/*
 * Volley error listener for the promo request; it prints the error, and promoApps and the callback
 * are left unchanged.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PromoErrorHandler implements Response.ErrorListener {

    public PromoErrorHandler(AppManager appsManager) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
