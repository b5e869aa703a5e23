/*
 * Resolves a pid to its CreationContext by delegating to the shared criticalSectionContexts lookup
 * on SQLiteEventStore.MediaItem.
 */
package app;

final class CriticalSectionContextFactory implements CreationContextFactory {
    CriticalSectionContextFactory() {
        super();
    }

    @Override
    public final CreationContext create(int pid) {
        return SQLiteEventStore.MediaItem.criticalSectionContexts.criticalSectionContext(pid);
    }
}
