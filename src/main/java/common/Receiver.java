/*
 * Callback that accepts one value of type O and returns nothing.
 */
package common;

public interface Receiver<O> {
    void receive(O value);
}
