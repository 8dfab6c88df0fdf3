package components;

import java.util.Set;

/**
 * Hands out the registered components by type.
 */
public interface Container {
    <T> T get(Class<T> type);

    <T> Set<T> getAll(Class<T> type);
}
