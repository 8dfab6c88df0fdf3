/*
 * Opens the private rate_status preferences; markRated writes the given status under the key.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user has rated the app, under "Ratestatus" ("no" until rated).
 */
public class RateStatusStore {
    public final SharedPreferences preferences;

    public RateStatusStore(Context context) {
        preferences = context.getSharedPreferences("rate_status", Context.MODE_PRIVATE);
    }

    public void markRated(String status) {
        // apply writes to disk in the background, so the call returns at once.
        preferences.edit().putString("Ratestatus", status).apply();
    }
}
