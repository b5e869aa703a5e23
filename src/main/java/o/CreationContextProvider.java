/*
 * Factory that builds a CreationContext for a given priority by forwarding the int to a provider
 * nested in SQLiteEventStore.
 */
package o;

final class CreationContextProvider implements CreationContextFactory_Factory {
    @Override  // o.CreationContextFactory_Factory
    public final CreationContext notify(int systemPriority) {
        return SQLiteEventStore.INotificationSideChannel.INotificationSideChannel_2.notify(systemPriority);
    }
}
