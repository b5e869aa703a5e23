/*
 * Callback interface that receives a single value of its type parameter.
 */
package o;

public interface TypedCallback<T> {
    void INotificationSideChannel(T t);
}
