/*
 * Callback with one abstract method, so a lambda can implement it; receives each NotifyPayload.
 */
package app;

public interface NotifyCallback {

    void notify(NotifyPayload payload);
}
