/*
 * Opens the private purchase preferences file; callers read and write the flag through prefs.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the remove-ads purchase is kept, under "isPurchased".
 */
public class PurchaseStore {
    public final SharedPreferences prefs;

    public PurchaseStore(Context context) {
        prefs = context.getSharedPreferences("purchase", Context.MODE_PRIVATE);
    }
}
