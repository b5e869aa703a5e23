/*
 * Supplies a MappedWorkerCreator that WorkerCreatorModule builds from a string-keyed map of worker
 * creator providers, either lazily through the held provider or directly from a given map, and
 * rejects a null result.
 */
package o;

import java.util.Map;

public final class MappedWorkerCreatorFactory implements ProvisionFactory<MappedWorkerCreator> {
    private ValueProvider<Map<String, ValueProvider<WorkerCreator<? extends BaseWorker>>>> provider;

    public MappedWorkerCreatorFactory(ValueProvider<Map<String, ValueProvider<WorkerCreator<? extends BaseWorker>>>> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        MappedWorkerCreator creator = WorkerCreatorModule.provideMappedCreator(this.provider.get());
        // A null from the module method fails here with a NullPointerException instead of reaching
        // callers.
        java.util.Objects.requireNonNull(creator, "Cannot return null from a non-@Nullable @Provides method");
        return (MappedWorkerCreator) creator;
    }

    public static MappedWorkerCreator provideValue(Map<String, ValueProvider<WorkerCreator<? extends BaseWorker>>> map) {
        MappedWorkerCreator creator = WorkerCreatorModule.provideMappedCreator(map);
        java.util.Objects.requireNonNull(creator, "Cannot return null from a non-@Nullable @Provides method");
        return (MappedWorkerCreator) creator;
    }
}
