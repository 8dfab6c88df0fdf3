// Stand-in for the app store's billing service (the remove-ads purchase): answers unpaid.
package billing;

import android.app.Activity;

/**
 * The store is not reached here: every purchase answers unpaid. Only a test's own call to setPaid
 * may change that; nothing in the app calls it.
 */
public final class StoreBilling {
    private static boolean paid;

    private StoreBilling() {
    }

    public static void setPaid(boolean value) {
        paid = value;
    }

    /**
     * Asks the store to buy the remove-ads item; true when it was paid.
     */
    public static boolean purchase(Activity activity) {
        return paid;
    }
}
