/*
 * Declares a single operation for stopping work that is in progress.
 */
package app;

public interface Cancellable {
    void cancel();
}
