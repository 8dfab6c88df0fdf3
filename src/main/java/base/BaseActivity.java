/*
 * Extends the platform Activity and adds an inner dispatcher bound to the enclosing screen.
 */
package base;

import android.app.Activity;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends Activity {

    /**
     * Does the platform's back (finishing the screen), whatever a subclass's onBackPressed does.
     */
    public final BackDispatcher backDispatcher = new BackDispatcher();

    public class BackDispatcher {
        public void onBackPressed() {
            // BaseActivity.super calls Activity's onBackPressed directly, skipping any override in
            // this class or its subclasses.
            BaseActivity.super.onBackPressed();
        }
    }
}
