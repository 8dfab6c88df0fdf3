/*
 * Wraps a provider in double-checked locking around its first call.
 */
package components;

import provider.ValueProvider;

/**
 * Asks its provider for the value once, on the first get, and keeps it; safe across threads.
 */
public class LazyValue<T> implements ValueProvider<T> {
    private volatile ValueProvider<T> provider;
    private volatile T value;

    public LazyValue(ValueProvider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        // The volatile provider field also serves as the done flag. value is written before
        // provider is cleared, so a thread that sees null also sees the value, and later calls
        // skip the lock.
        if (provider != null) {
            synchronized (this) {
                if (provider != null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}
