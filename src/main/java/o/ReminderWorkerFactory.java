package o;

import android.content.Context;

import androidx.work.WorkerParameters;

import sg.zentanix.ndim.worker.NDIReminderWorker;

final class ReminderWorkerFactory implements NDIReminderWorkerCreator {
    // Rolling counters; their parity decides whether the throwing branch runs.
    private static int exitState = 1;
    private static int entryState;

    ReminderWorkerFactory() {
    }

    @Override
    public final BaseWorker create(Context context, WorkerParameters workerParameters) {
        NDIReminderWorker worker = new NDIReminderWorker(context, workerParameters);
        // entryState is never written, so i is always 0+119=119. That is odd, so the throwing
        // branch is skipped. The worker is created before this check either way.
        int i = entryState + 119;
        exitState = i % 128;
        if (i % 2 == 0) {
            // Dereferences null on purpose, throwing NullPointerException.
            ((Object) null).hashCode();
        }
        return worker;
    }
}
