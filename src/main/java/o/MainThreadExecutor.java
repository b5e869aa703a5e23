/*
 * Singleton Executor that hands each runnable to a handler on the main looper, so tasks run later
 * on the UI thread rather than on the calling thread.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    private final Handler mainHandler = new LooperHandler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        try {
            // The task is only queued here, so execute returns before the runnable has run.
            this.mainHandler.post(runnable);
        } catch (RuntimeException e) {
            throw e;
        }
    }
}
