/*
 * Declares the analytics contract: callers create an event handle from an origin and a listener,
 * and log named events with either plain object or Bundle parameters.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsBridge {
    public interface EventHandle {
    }

    public interface EventListener {
    }

    public EventHandle createHandle(String origin, EventListener listener);

    public void logEvent(String origin, String eventName, Object params);

    public void logEventWithBundle(String origin, String eventName, Bundle params);
}
