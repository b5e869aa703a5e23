/*
 * Abstract base that subclasses can only construct through the byte constructor, whose argument is
 * ignored.
 */
package o;

public abstract class AbstractValue {
    private AbstractValue() {
    }

    public AbstractValue(byte b) {
        this();
    }
}
