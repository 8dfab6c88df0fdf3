package init;

/**
 * Handed to a module when it is attached.
 */
public interface Initializer {
}
