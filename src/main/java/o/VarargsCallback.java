/*
 * Declares a callback that takes any number of Object arguments.
 */
package o;

public interface VarargsCallback {
    void call(Object... args);
}
