/*
 * Resolves a pid to its CreationContext by delegating to the exceptionContexts lookup on
 * SQLiteEventStore.MediaItem.
 */
package app;

final class ExceptionContextFactory implements CreationContextFactory {
    ExceptionContextFactory() {
        super();
    }

    @Override
    public final CreationContext create(int pid) {
        return SQLiteEventStore.MediaItem.exceptionContexts.exceptionContext(pid);
    }
}
