/*
 * Declares a supplier of a single value of type T.
 */
package provider;

public interface ValueProvider<T> {
    T get();
}
