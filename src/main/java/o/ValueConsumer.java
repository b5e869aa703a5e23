/*
 * Callback that takes one Payload per accept call and returns nothing.
 */
package o;

public interface ValueConsumer
{
    void accept(final Payload value);
}
