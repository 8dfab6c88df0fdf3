package app.base;

/**
 * Common base of the app's modules.
 */
public abstract class BaseModule {
}
