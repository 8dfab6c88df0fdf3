package encoding;

/**
 * The registry a Configurator fills.
 */
public interface EncoderRegistry {
}
