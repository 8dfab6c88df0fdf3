/*
 * Declares the callbacks a grid host receives for an empty list and for loading changes.
 */
package callbacks;

/**
 * Told by the image grid when its last picture is gone (MyCollection implements it).
 */
public interface AdStateListener {
    void showEmptyState();

    void onLoadingChanged(boolean isLoading);
}
