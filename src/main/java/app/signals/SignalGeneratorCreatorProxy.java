/*
 * Wraps a remote binder and returns that same binder from asBinder.
 */
package app.signals;

import android.os.IBinder;

/**
 * A SignalGeneratorCreator over a binder of another process.
 */
public class SignalGeneratorCreatorProxy implements SignalGeneratorCreator {
    public final IBinder remote;

    public SignalGeneratorCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
