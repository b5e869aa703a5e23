package common;

/**
 * A callback with one value and no result; the inbox screens hand their message and state handlers
 * on through it.
 */
public interface Callback {
    void invoke(Object value);
}
