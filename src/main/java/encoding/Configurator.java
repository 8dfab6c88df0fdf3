/*
 * Declares a hook that adds encoders to a registry.
 */
package encoding;

/**
 * Registers encoders on the registry it is given.
 */
public interface Configurator {
    void configure(EncoderRegistry registry);
}
