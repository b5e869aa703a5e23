/*
 * Callback contract with three hooks for start, stop and reset.
 */
package app;

public interface LifecycleListener {

    void onStart();

    void onStop();

    void onReset();
}
