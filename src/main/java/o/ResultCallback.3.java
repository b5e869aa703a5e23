/*
 * A single-method callback that receives a value of type T through accept.
 */
package o;

public interface ResultCallback<T> {
    public void accept(T value);
}
