/*
 * Defers a string lookup: it keeps a key and resolves it through the shared StringResolver only
 * when call runs.
 */
package auth;

import java.util.concurrent.Callable;

final class ResolveStringCallable implements Callable {
    private final /* synthetic */ String key;

    @Override
    public final Object call() {
        // The resolver is fetched on each call, not when the callable is created.
        String str = this.key;
        return StringResolver.getInstance().resolve(str);
    }

    ResolveStringCallable(String str) {
        this.key = str;
    }
}
