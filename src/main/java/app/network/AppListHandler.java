/*
 * Receives the first-apps JSON response from Volley, turns each element of its "data" array into a
 * nine-field AppEntry and appends it to AppConstants.appListFirst. The handler then tells the
 * owning AppManager's listener through onFirstAppsLoaded. Only a response whose "flag" equals "1"
 * is handled. A missing key or a wrong type raises a JSONException, which is caught and printed.
 * Entries parsed before the failure remain, and no callback is made.
 */
package app.network;

import android.annotation.SuppressLint;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppEntry;

public class AppListHandler implements Response.Listener<JSONObject> {

    public final AppManager owner;

    public AppListHandler(AppManager appsManager) {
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
                    // get().toString() turns values of any JSON type into text, for example the
                    // number 7 into "7", so only absent keys cause a failure.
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
                    // The entries are appended and never replace earlier ones, so a repeated
                    // response duplicates the list.
                    AppConstants.appListFirst.add(appEntry);
                }
                if (owner.callback != null) {
                    // The check counts the whole shared list, so an empty data array still
                    // triggers the callback when earlier entries exist.
                    if (AppConstants.appListFirst.size()>=1) {
                        owner.callback.onFirstAppsLoaded();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
