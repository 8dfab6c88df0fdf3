/*
 * Declares a factory that builds an object from a Container.
 */
package components;

public interface InstanceFactory {
    Object create(Container container);
}
