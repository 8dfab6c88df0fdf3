/*
 * Fills an app list with each app's logo by passing false for banners to the shared image adapter.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

import app.model.AppEntry;

/**
 * Shows each app's logo.
 */
public class FirstAppsAdapter extends AppImageAdapter {
    public FirstAppsAdapter(Context context, ArrayList<AppEntry> apps) {
        super(context, apps, false);
    }
}
