/*
 * Holds one shared Iterator and one shared Iterable, each created once when the class loads.
 */
package o;

import java.util.Iterator;

final class AnimatorDurationScaleProvider {
    static final Iterator<Object> cancelAll = new setMenuGravity();
    private static final Iterable<Object> INotificationSideChannel$Default = new BaseProgressIndicator();

    /**
     * The same instance is returned for every T through an unchecked cast.
     */
    static <T> Iterable<T> cancelAll() {
        return (Iterable<T>) INotificationSideChannel$Default;
    }
}
