/*
 * Listener that ignores start and stop events; callers share the single INSTANCE.
 */
package o;

public final class NoOpListener implements StateListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
