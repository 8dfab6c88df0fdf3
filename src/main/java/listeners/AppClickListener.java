/*
 * Declares the link-opening callback that the app-list adapters cast their context to.
 */
package listeners;

/**
 * Opens an app list item's link; the app-list adapters call it on a tap.
 */
public interface AppClickListener {
    void openLink(String link);
}
