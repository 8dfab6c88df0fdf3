/*
 * Volley error listener that only prints the error, so adList and the callback are left untouched.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AdListErrorHandler implements Response.ErrorListener {

    public AdListErrorHandler(AppManager appsManager) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
