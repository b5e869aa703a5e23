/*
 * LiveData subclass whose two public overrides simply call the superclass methods; one constructor
 * passes an initial value on to LiveData.
 */
package app;

import androidx.lifecycle.LiveData;

public class MutableLiveValue<T> extends LiveData<T> {
    public MutableLiveValue(T t) {
        super(t);
    }

    public MutableLiveValue() {
    }

    @Override
    public final void cancelAll(T t) {
        super.cancelAll(t);
    }

    @Override
    public void INotificationSideChannel$Default(T t) {
        super.INotificationSideChannel$Default(t);
    }
}
