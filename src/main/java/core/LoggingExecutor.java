/*
 * Executor wrapper that hands each task to the delegate inside a SafeRunnable, so an Exception
 * thrown by the task is logged under the tag Executor and does not escape into the delegate's
 * thread.
 */
package core;

import com.google.android.datatransport.runtime.logging.Logging;

import java.util.concurrent.Executor;

public final class LoggingExecutor implements java.util.concurrent.Executor {
    private final java.util.concurrent.Executor executor;

    static final class SafeRunnable implements java.lang.Runnable {
        private final java.lang.Runnable runnable;

        SafeRunnable(java.lang.Runnable java_lang_Runnable) {
            this.runnable = java_lang_Runnable;
        }

        @Override
        public final void run() {
            try {
                this.runnable.run();
            } catch (Exception e) {
                Logging.e("Executor", "Background execution failure.", e);
            }
        }
    }

    public LoggingExecutor(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(java.lang.Runnable java_lang_Runnable) {
        this.executor.execute(new SafeRunnable(java_lang_Runnable));
    }
}
