/*
 * Interface that produces lists of A from a container plus one of several proto, source or map
 * arguments, through ten overloaded methods. Nine of them return List<A>; only notify with a
 * newKeyData returns a single C.
 */
package o;

import java.util.List;

public interface ResultSource<A, C> {
    List<A> INotificationSideChannel(setNameFormat container, AtomicDouble.RemoteActionCompatParcelizer proto);

    List<A> INotificationSideChannel(setNameFormat container, catchingAsync source, failure failure);

    List<A> INotificationSideChannel$Default(AtomicDouble.write proto, AtomicLongMap map);

    List<A> cancel(AtomicDouble.MediaItem proto, AtomicLongMap map);

    /**
     * The only method that also takes an int index and an IconCompatParcelizer parameter.
     */
    List<A> cancel(setNameFormat container, catchingAsync source, failure failure, int index, AtomicDouble.IconCompatParcelizer parameter);

    List<A> cancelAll(setNameFormat container, AtomicDouble.RemoteActionCompatParcelizer proto);

    List<A> cancelAll(setNameFormat container, AtomicDouble.getDefaultImpl proto);

    List<A> cancelAll(setNameFormat container, catchingAsync source, failure failure);

    C notify(setNameFormat container, AtomicDouble.RemoteActionCompatParcelizer proto, newKeyData type);

    List<A> notify(setNameFormat.Default container);
}
