/*
 * Creates one Volley queue on first use and sends every request through it.
 */
package http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one request queue.
 */
public class RequestSingleton {
    private static RequestSingleton instance;
    private final RequestQueue queue;

    private RequestSingleton(Context context) {
        // Using the application context keeps the queue from holding on to whichever activity
        // asked first.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so that two threads calling at the same time cannot build two queues.
     */
    public static synchronized RequestSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new RequestSingleton(context);
        }
        return instance;
    }

    public void addToRequestQueue(Request<?> request) {
        queue.add(request);
    }
}
