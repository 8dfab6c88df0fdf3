package listener;

/**
 * Marks a holder of a bottom sheet behavior.
 */
public interface BehaviorListener {
}
