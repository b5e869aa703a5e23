/*
 * Implements notify(int) by passing the index to
 * SQLiteEventStore.onTransact.notify.INotificationSideChannel.
 */
package o;

final class SQLiteEventStore_Factory implements CreationContextFactory_Factory {

    @Override
    public final CreationContext notify(int i) {
        return SQLiteEventStore.onTransact.notify.INotificationSideChannel(i);
    }
}
