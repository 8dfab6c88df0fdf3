/*
 * A value provider that lazily creates one process-wide HeartBeatStorage from the given context
 * and returns it on every call.
 */
package app.heartbeat;

import android.content.Context;

import provider.ValueProvider;

public final class GlobalHeartBeatProvider implements ValueProvider {
    public final Context context;

    public GlobalHeartBeatProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        HeartBeatStorage storage;
        // Locking on the class stops two threads from each building a storage. Later calls reuse
        // the first instance, built with the first caller's context.
        synchronized (HeartBeatStorage.class) {
            if (HeartBeatStorage.instance == null) {
                HeartBeatStorage.instance = new HeartBeatStorage(context);
            }
            storage = HeartBeatStorage.instance;
        }
        return storage;
    }
}
