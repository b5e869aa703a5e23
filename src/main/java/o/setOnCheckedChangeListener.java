/*
 * Abstract base whose subclasses must supply a single integer value.
 */
package o;

public abstract class setOnCheckedChangeListener {
    protected abstract int getValue();
}
