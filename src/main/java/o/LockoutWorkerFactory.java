/*
 * Builds AppLockoutWorker instances through the owning WorkerComponent and steps two static
 * counters modulo 128. When entryState + 47 is even the worker is built but NullPointerException
 * is thrown instead of returning it.
 */
package o;

import android.content.Context;

import androidx.work.WorkerParameters;

import sg.zentanix.worker.AppLockoutWorker;

final class LockoutWorkerFactory implements AppLockoutWorkerCreator {
    // Rolling counters; their parity decides whether the throwing branch runs.
    private static int exitState = 1;
    private static int entryState;
    private WorkerComponent owner;

    LockoutWorkerFactory(WorkerComponent outer) {
        this.owner = outer;
    }

    @Override
    public final BaseWorker create(Context appContext, WorkerParameters params) {
        // From entryState 0, i is 47, odd, so the else branch runs and entryState becomes (47 +
        // 45) % 128 = 92.
        int i = entryState + 47;
        exitState = i % 128;
        AppLockoutWorker result;
        if (i % 2 == 0) {
            result = WorkerComponent.access$2600(this.owner, appContext, params);
            // Dereferences null on purpose, throwing NullPointerException.
            ((Object) null).hashCode();
        } else {
            result = WorkerComponent.access$2600(this.owner, appContext, params);
        }
        int i2 = exitState + 45;
        entryState = i2 % 128;
        return result;
    }
}
