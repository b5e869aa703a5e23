/*
 * A Callable that, when run, returns CacheDirectories.getExternalCacheDirs for the Context given
 * at construction. This lets the lookup be handed to an executor.
 */
package o;

import android.content.Context;

import java.util.concurrent.Callable;

final class ExternalCacheDirsCallable implements Callable {
    private final Context context;

    @Override
    public final Object call() {
        Context context1 = this.context;
        int i = BranchCounters.primary;
        return CacheDirectories.getExternalCacheDirs(context1);
    }

    ExternalCacheDirsCallable(Context context2) {
        this.context = context2;
    }
}
