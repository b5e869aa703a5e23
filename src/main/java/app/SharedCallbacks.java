/*
 * Hands out one shared Query.Handler with no overridden members instead of creating one per call.
 */
package app;

public final class SharedCallbacks {
    private static final Query.Handler<Object> INSTANCE = new Query.Handler<Object>() {};

    public static final Query.Handler<Object> callback() {
        return INSTANCE;
    }
}
