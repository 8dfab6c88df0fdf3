/*
 * Records at most one heartbeat per key per calendar day in shared preferences, keyed by tag. The
 * process-wide instance is kept in the static field.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeartBeatStorage {
    /**
     * Days are compared as formatted strings that include the time zone name. This shared
     * formatter is used only inside the synchronized record method.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");
    public static HeartBeatStorage instance;
    public final SharedPreferences prefs;

    public HeartBeatStorage(Context context) {
        this.prefs = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        // Opened but not kept.
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }

    // Stores the time and returns true unless an entry for the key already exists on the same day.
    public synchronized boolean tryRecordHeartBeat(String str, long time) {
        if (this.prefs.contains(str)) {
            long lastEntry = this.prefs.getLong(str, -1);
            Date previous = new Date(lastEntry);
            Date now = new Date(time);
            SimpleDateFormat format = DATE_FORMAT;
            // For example, 09:00 and 23:00 on the same day format alike, so the call returns
            // false. A time on the next day formats differently, so it is stored and the call
            // returns true.
            if (!format.format(previous).equals(format.format(now))) {
                this.prefs.edit().putLong(str, time).apply();
                return true;
            }
            return false;
        }
        this.prefs.edit().putLong(str, time).apply();
        return true;
    }
}
