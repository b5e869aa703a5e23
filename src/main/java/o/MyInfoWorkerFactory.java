/*
 * Builds MyInfoWorker instances through the owning WorkerComponent. A parity check on entryState +
 * 89 picks between two branches that both build the worker, one then throwing
 * NullPointerException. A second check on entryState + 73 decides whether the worker is returned
 * or an exception follows.
 */
package o;

import android.content.Context;

import androidx.work.WorkerParameters;

import sg.zentanix.worker.MyInfoWorker;

final class MyInfoWorkerFactory implements MyInfoWorkerCreator {
    // Rolling counters; their parity decides whether the throwing branches run.
    private static int exitState;
    private static int entryState = 1;
    private WorkerComponent owner;

    MyInfoWorkerFactory(WorkerComponent outer) {
        try {
            this.owner = outer;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public final BaseWorker create(Context appContext, WorkerParameters params) {
        boolean z = true;
        int i = entryState;
        // (i ^ 90) + ((i & 90) << 1) equals i + 90, so from entryState 1 this gives 90, even, and
        // z turns false.
        int i2 = ((i ^ 90) + ((i & 90) << 1)) - 1;
        exitState = i2 % 128;
        if (i2 % 2 == 0) {
            z = false;
        }
        MyInfoWorker result;
        if (z) {
            result = WorkerComponent.access$3100(this.owner, appContext, params);
            // Dereferences null on purpose, throwing NullPointerException.
            int length = ((Object[]) null).length;
        } else {
            result = WorkerComponent.access$3100(this.owner, appContext, params);
        }
        try {
            // entryState is unchanged here, so from 1 this is 74, even, returning the worker
            // directly.
            int i3 = (entryState + 74) - 1;
            exitState = i3 % 128;
            if ((i3 % 2 == 0 ? 24 : 14) == 24) {
                return result;
            }
            int length = ((Object[]) null).length;
            return result;
        } catch (RuntimeException e) {
            throw e;
        }
    }
}
