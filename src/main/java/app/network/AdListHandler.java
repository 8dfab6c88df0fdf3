/*
 * Turns the ad-list JSON response delivered by Volley into AppEntry objects, appends them to the
 * shared AppConstants.adList, and then notifies the listener held by the owning AppManager. A
 * response is processed only when its "flag" is the string "1"; any other value is ignored without
 * a message. A JSONException, such as a missing key, is caught and printed. Entries parsed before
 * the failure stay in the list, and the callback is skipped.
 */
package app.network;

import android.annotation.SuppressLint;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppEntry;

public class AdListHandler implements Response.Listener<JSONObject> {

    public final AppManager owner;

    public AdListHandler(AppManager appsManager) {
        owner = appsManager;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(JSONObject object) {
        try {
            String flag = object.getString("flag");
            if (flag.equals("1")) {
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    // Each of the nine fields is read with get().toString(), so a numeric value
                    // such as 42 becomes "42" and a JSON null becomes "null" instead of failing.
                    AppEntry appEntry = new AppEntry(
                            array.getJSONObject(i).get("name").toString(),
                            array.getJSONObject(i).get("id").toString(),
                            array.getJSONObject(i).get("app_link").toString(),
                            array.getJSONObject(i).get("logo_link").toString(),
                            array.getJSONObject(i).get("banner_link").toString(),
                            array.getJSONObject(i).get("account").toString(),
                            array.getJSONObject(i).get("package_name").toString(),
                            array.getJSONObject(i).get("version").toString(),
                            array.getJSONObject(i).get("category").toString()
                    );
                    // The list is never cleared here, so receiving the same response twice leaves
                    // two copies of every entry.
                    AppConstants.adList.add(appEntry);
                }
                // The size test counts the whole shared list, so entries from an earlier response
                // satisfy it even when this response's data array is empty.
                if (owner.callback != null && AppConstants.adList.size()>=1) {
                    owner.callback.onAdAppsLoaded();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
