/*
 * Iterates over whatever iterator getAdvertisingIdInfo.INotificationSideChannel$Default() returns,
 * asked for anew on each iterator() call.
 */
package o;

import java.util.Iterator;

final class AdvertisingIdClient implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return getAdvertisingIdInfo.INotificationSideChannel$Default();
    }
}
