/*
 * Builds KronosTimeSyncWorker instances through the owning WorkerComponent. Two static counters
 * step modulo 128 on each call, and when exitState + 15 is even the method throws
 * NullPointerException after the worker is already built.
 */
package o;

import android.content.Context;

import androidx.work.WorkerParameters;

import sg.zentanix.worker.KronosTimeSyncWorker;

final class KronosSyncWorkerFactory implements KronosTimeSyncWorkerCreator {
    // Rolling counters; their parity decides whether the throwing branch runs.
    private static int exitState;
    private static int entryState = 1;
    private WorkerComponent owner;

    KronosSyncWorkerFactory(WorkerComponent outer) {
        try {
            this.owner = outer;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public final BaseWorker create(Context appContext, WorkerParameters params) {
        int i = entryState;
        // From entryState 1, exitState becomes (1 + 49) % 128 = 50.
        int i2 = (i + 50) - 1;
        exitState = i2 % 128;
        KronosTimeSyncWorker result = WorkerComponent.createKronosTimeSyncWorker(this.owner, appContext, params);
        try {
            int i3 = exitState;
            int i4 = i3 + 15;
            entryState = i4 % 128;
            // With exitState 50, i4 is 65, odd, so the worker is returned and entryState becomes
            // 65.
            if (!(i4 % 2 == 0)) {
                return result;
            }
            // Dereferences null on purpose, throwing NullPointerException.
            int length = ((Object[]) null).length;
            return result;
        } catch (RuntimeException e) {
            throw e;
        }
    }
}
