/*
 * Abstract item that exposes a count and a description.
 */
package o;

public abstract class CountedItem {
    public abstract int count();

    public abstract CharSequence description();
}
