/*
 * Resolves a pid to its CreationContext through the guardContexts lookup on
 * SQLiteEventStore.IconCompatParcelizer.
 */
package app;

final class GuardContextFactory implements CreationContextFactory {
    GuardContextFactory() {
        super();
    }

    @Override
    public final CreationContext create(int pid) {
        return SQLiteEventStore.IconCompatParcelizer.guardContexts.guardContext(pid);
    }
}
