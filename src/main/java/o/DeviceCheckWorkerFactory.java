/*
 * Creates DeviceCheckWorker instances by delegating to the owning WorkerComponent, stepping two
 * static counters modulo 128 around the call.
 */
package o;

import android.content.Context;

import androidx.work.WorkerParameters;

import sg.zentanix.worker.DeviceCheckWorker;

final class DeviceCheckWorkerFactory implements DeviceCheckWorkerCreator {
    // Rolling counters updated on every call.
    private static int exitState;
    private static int entryState = 1;
    private WorkerComponent owner;

    DeviceCheckWorkerFactory(WorkerComponent outer) {
        this.owner = outer;
    }

    @Override
    public final BaseWorker create(Context appContext, WorkerParameters params) {
        // Counters stay within 0..127 and never change the returned worker.
        exitState = (entryState + 119) % 128;
        DeviceCheckWorker result = WorkerComponent.access$2700(this.owner, appContext, params);
        int i = exitState + 83;
        entryState = i % 128;
        return result;
    }
}
