package app.heartbeat;

/**
 * Marks a component that consumes heartbeats; the container hands the set of them on.
 */
public interface HeartBeatConsumer {
}
