/*
 * Lazily creates a single process-wide holder for four components: a cache, an event queue, a
 * metrics recorder and a poller. getInstance builds all four from the application context and a
 * shared environment, so every caller sees the same objects.
 */
package o;

import android.content.Context;

public class SharedComponents {
    private static SharedComponents instance;
    public CacheStore cache;
    public EventQueue eventQueue;
    public MetricsRecorder metrics;
    public BackgroundPoller poller;

    private SharedComponents(Context context, final ComponentEnvironment environment) {
        // The application context lives as long as the process, so the singleton holds no
        // reference to a shorter-lived caller context.
        final Context applicationContext = context.getApplicationContext();
        this.cache = new CacheStore(applicationContext, environment);
        this.eventQueue = new EventQueue(applicationContext, environment);
        this.metrics = new MetricsRecorder(applicationContext, environment);
        this.poller = new BackgroundPoller(applicationContext, environment);
    }

    public static SharedComponents getInstance(final Context context, final ComponentEnvironment environment) {
        // The lock on the class object ensures that concurrent first calls construct only one
        // instance.
        synchronized (SharedComponents.class) {
            // Later calls return the first instance and ignore their own context and environment
            // arguments.
            if (SharedComponents.instance == null) {
                SharedComponents.instance = new SharedComponents(context, environment);
            }
            return SharedComponents.instance;
        }
    }
}
