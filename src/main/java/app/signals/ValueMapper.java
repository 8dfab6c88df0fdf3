package app.signals;

/**
 * Declares a function that maps one object to another.
 */
public interface ValueMapper {
    Object apply(Object value);
}
