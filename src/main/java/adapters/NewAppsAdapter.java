/*
 * Fills an app list with each new app's banner by passing true for banners to the shared image
 * adapter.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

import app.model.AppEntry;

/**
 * Shows each new app's banner.
 */
public class NewAppsAdapter extends AppImageAdapter {
    public NewAppsAdapter(Context context, ArrayList<AppEntry> apps) {
        super(context, apps, true);
    }
}
