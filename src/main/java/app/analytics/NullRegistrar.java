package app.analytics;

import java.util.Objects;

import encoding.Configurator;
import encoding.EncoderRegistry;

public final class NullRegistrar implements Configurator {

    /**
     * Shared instance; the class keeps no state.
     */
    public static final Configurator INSTANCE = new NullRegistrar();

    @Override
    public final void configure(EncoderRegistry registry) {
        // A null registry fails here; any other is left as it is, with nothing registered.
        Objects.requireNonNull(registry);
    }
}
