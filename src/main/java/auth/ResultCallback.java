/*
 * Callback that adds a typed success result to ErrorListener.
 */
package auth;

public interface ResultCallback<T> extends ErrorListener {
    void onSuccess(T t);
}
