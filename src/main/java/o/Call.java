/*
 * Declares a cancellable, cloneable request whose result is delivered asynchronously to a
 * Callback.
 */
package o;

public interface Call<T> extends Cloneable {
    void cancel();

    Call<T> clone();

    void enqueue(Callback<T> callback);

    boolean isExecuted();

    HttpRequest request();
}
