/*
 * A Task that can also report whether it has been interrupted.
 */
package app;

public interface Interruptible extends Task {
    boolean isInterrupted();
}
