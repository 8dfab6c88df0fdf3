package app.signals;

import android.os.IInterface;

/**
 * Creates signal generators; a binder's local interface or a proxy over a remote one.
 */
public interface SignalGeneratorCreator extends IInterface {
}
