/*
 * Lazily creates one instance and caches it, thread-safe through double-checked locking on a
 * volatile field. After a successful creation the wrapped provider is not called again and its
 * reference is dropped. A call that re-enters get while creation is in progress must yield the
 * same object, otherwise an IllegalStateException reports a circular dependency.
 */
package o;

public final class SingletonProvider<T> implements InstanceProvider, LazyInstance {
    /**
     * Private sentinel marking "not created yet", so a provider that returns null still has its
     * result cached.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile InstanceProvider<T> provider;

    public SingletonProvider(InstanceProvider<T> provider) {
        this.provider = provider;
    }

    @Override
    public final T get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        // Unlocked fast path; the volatile read sees a published instance without taking the lock.
        if (result == uninitialized) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have finished creation while
                // this one waited.
                result = this.instance;
                if (result == uninitialized) {
                    // The lock is reentrant, so the provider may call back into get on this thread
                    // and set instance before returning.
                    Object created = this.provider.get();
                    Object current = this.instance;
                    // If a nested call already stored a real value (not a RecursionSentinel), it
                    // must be the very same object as created, or this throws.
                    if (current != UNINITIALIZED) {
                        if (!(current instanceof RecursionSentinel)) {
                            if (current != created) {
                                String currentText = String.valueOf(current);
                                String createdText = String.valueOf(created);
                                StringBuilder stringBuilder = new StringBuilder((118 + String.valueOf(currentText).length()) + String.valueOf(createdText).length());
                                stringBuilder.append("Scoped provider was invoked recursively returning different results: ");
                                stringBuilder.append(currentText);
                                stringBuilder.append(" & ");
                                stringBuilder.append(createdText);
                                stringBuilder.append(". This is likely due to a circular dependency.");
                                throw new IllegalStateException(stringBuilder.toString());
                            }
                        }
                    }
                    this.instance = created;
                    // The provider is no longer needed once instance is set, so it is released for
                    // collection.
                    this.provider = null;
                    result = created;
                }
                return (T) result;
            }
        }
        return (T) result;
    }
}
