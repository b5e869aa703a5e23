/*
 * Single-method callback receiving a ProximityEvent, so a lambda can implement it.
 */
package app;

public interface ProximityListener {
    void onEvent(ProximityEvent event);
}
