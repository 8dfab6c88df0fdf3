/*
 * Declares one callback per app list, called when that list is filled.
 */
package listeners;

/**
 * Told when a list of the app lists has been filled.
 */
public interface AppsListener {
    void onFirstAppsLoaded();

    void onNewAppsLoaded();

    void onTrendingAppsLoaded();

    void onAdAppsLoaded();
}
