/*
 * Mutable holder for one HeldValue that callers read and replace directly.
 */
package app;

public final class ValueHolder {
    public HeldValue value;
}
