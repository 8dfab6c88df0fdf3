/*
 * Fills the trending list with banners; it differs from NewAppsAdapter only in its name.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

import app.model.AppEntry;

/**
 * Shows each trending app's banner.
 */
public class TrendingAppsAdapter extends AppImageAdapter {
    public TrendingAppsAdapter(Context context, ArrayList<AppEntry> apps) {
        super(context, apps, true);
    }
}
