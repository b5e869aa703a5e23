/*
 * Single-instance executor that passes each runnable to post on the object that
 * MLTaskExecutor.INotificationSideChannel$Default returns for the shared MLTaskExecutor.
 */
package app;

import com.google.mlkit.common.sdkinternal.MLTaskExecutor;

import java.util.concurrent.Executor;

public enum HandlerExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        MLTaskExecutor.INotificationSideChannel$Default(MLTaskExecutor.getInstance()).post(runnable);
    }
}
