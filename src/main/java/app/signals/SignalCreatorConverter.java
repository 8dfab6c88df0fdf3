/*
 * Turns a binder into a signal generator creator, using the same-process object when there is one
 * and otherwise wrapping the binder in a proxy.
 */
package app.signals;

import android.os.IBinder;
import android.os.IInterface;

/** Converts a binder into a signal generator creator interface. */
public final class SignalCreatorConverter implements ValueMapper {
    public static final ValueMapper INSTANCE = new SignalCreatorConverter();

    @Override
    public final Object apply(Object obj) {
        if (obj == null) {
            return null;
        }
        // Yields null when the binder is remote or has no local interface for this descriptor.
        IInterface queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
        // A null lookup fails instanceof, so that case gets a proxy.
        return queryLocalInterface instanceof SignalGeneratorCreator ? (SignalGeneratorCreator) queryLocalInterface : new SignalGeneratorCreatorProxy((IBinder) obj);
    }
}
