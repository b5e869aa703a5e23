/*
 * Single-method callback contract that receives one Event per call.
 */
package app;

public interface EventHandler {
    void handle(Event event);
}
