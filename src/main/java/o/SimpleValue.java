/*
 * ValueBase subclass that is always constructed with the byte 0.
 */
package o;

public final class SimpleValue extends ValueBase {

    public SimpleValue() {
        super((byte) 0);
    }
}
