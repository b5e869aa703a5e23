package o;

/**
 * Callback with one method that receives a value of type T.
 */
public interface getPerformStopActivity2Params<T> {
    void INotificationSideChannel(T t);
}
