/*
 * Volley error listener for the first-apps request; it only prints the error, leaving appListFirst
 * and the callback untouched.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AppListErrorHandler implements Response.ErrorListener {

    public AppListErrorHandler(AppManager appsManager) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
