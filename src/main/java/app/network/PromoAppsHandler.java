/*
 * Parses the promo-apps JSON response, taking the list from data.apps. It appends every app except
 * the one whose id equals AppConstants.appId to AppConstants.promoApps as a three-field AppEntry.
 * It then calls onNewAppsLoaded on the owning AppManager's listener. A flag other than "1" leaves
 * everything unchanged, and a JSONException is caught and printed.
 */
package app.network;

import android.annotation.SuppressLint;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppEntry;

public class PromoAppsHandler implements Response.Listener<JSONObject> {

    public final AppManager owner;

    public PromoAppsHandler(AppManager appsManager) {
        owner = appsManager;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(JSONObject object) {
        try {
            String flag = object.getString("flag");
            if (flag.equals("1")) {
                JSONArray array = object.getJSONObject("data").getJSONArray("apps");
                for (int i = 0; i < array.length(); i++) {
                    // The own-app filter compares the id text exactly with appId, so this app is
                    // not promoted to itself.
                    if (!array.getJSONObject(i).getString("id").equals(AppConstants.appId)) {
                        AppEntry appEntry = new AppEntry(
                                array.getJSONObject(i).getString("app_link"),
                                array.getJSONObject(i).getString("banner_link"),
                                array.getJSONObject(i).getString("package_name"));
                        // Appending without clearing means a second response adds duplicates of
                        // the first one's entries.
                        AppConstants.promoApps.add(appEntry);
                    }
                }
                if (owner.callback != null) {
                    // The count covers the whole shared list, so a response whose apps are all
                    // filtered out can still trigger the callback.
                    if (AppConstants.promoApps.size()>=1) {
                        owner.callback.onNewAppsLoaded();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
