/*
 * Holds two Runnables. CleanupRunnable waits on a ReferenceQueue and calls clean on each enqueued
 * CleanableReference while a shared set of tracked references is non-empty. LeakReporter checks
 * whether a CloseGuard was never closed; if so, it logs an error and a HANDLE_LEAKED event, and in
 * every case it then runs a follow-up Runnable. LeakReporter also has a static lookup, called by
 * NameSupplier, that steps two private counters and returns a fixed view-model class name.
 */
package o;

import android.util.Log;

import com.google.mlkit.common.sdkinternal.CloseGuard;

import java.lang.ref.ReferenceQueue;
import java.util.Locale;
import java.util.Set;

public final class CleanupRunnable implements Runnable {
    private final ReferenceQueue queue;
    private final Set references;

    public CleanupRunnable(ReferenceQueue referenceQueue, Set set) {
        this.queue = referenceQueue;
        this.references = set;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReferenceQueue referenceQueue = this.queue;
        Set set = this.references;
        // The set is tested only before each blocking remove, so the thread keeps waiting on the
        // queue until it sees the set empty. An empty set on entry ends run at once.
        while (!set.isEmpty()) {
            // Each dequeued entry is cast to CleanableReference, so any other reference type on
            // this queue fails with ClassCastException. An interrupt is swallowed, and the loop
            // waits again.
            try {
                ((CleanableReference) referenceQueue.remove()).clean();
            } catch (InterruptedException unused) {
            }
        }
    }

    public static final class LeakReporter implements Runnable {
        // Values mixed on every call to pick the branches below.
        private static int sequence = 1;
        private static int remainder;
        private final CloseGuard guard;
        private final int state;
        private final EventLogger listener;
        private final Runnable next;

        public LeakReporter(CloseGuard closeGuard, int i, EventLogger eventLogger, Runnable runnable) {
            this.guard = closeGuard;
            this.state = i;
            this.listener = eventLogger;
            this.next = runnable;
        }

        @Override // java.lang.Runnable
        public final void run() {
            CloseGuard closeGuard = this.guard;
            int i = this.state;
            EventLogger eventLogger = this.listener;
            Runnable runnable = this.next;
            // The error log and event fire only when the guard's flag reads false.
            if (!closeGuard.notify.get()) {
                Log.e("MlKitCloseGuard", String.format(Locale.ENGLISH, "%s has not been closed", closeGuard.cancelAll));
                LogEventBuilder logEventBuilder = new LogEventBuilder();
                LeakInfoBuilder leakInfoBuilder = new LeakInfoBuilder();
                // The constructor's int is mapped through ApiType.fromValue and stored as the API
                // field of the logged leak record.
                leakInfoBuilder.setApi(ApiType.fromValue(i));
                logEventBuilder.setLeakInfo(leakInfoBuilder.build());
                eventLogger.logEvent(LogEvents.from(logEventBuilder), EventName.HANDLE_LEAKED);
            }
            // next runs after the optional report in both cases, so it runs only if logging did
            // not throw.
            runnable.run();
        }

        public static String viewModelName() {
            RuntimeException e;
            l1: {
                int i;
                int i1;
                int i2;
                try {
                    int i3 = sequence;
                    int i4 = i3 & 0x49;
                    i = 1;
                    // Both mixes here are additions. i1 = sequence + 0x49 and, below, i5 =
                    // remainder + 0x71, since (a&b) + (a|b) = a + b. From sequence 1: i1 = 74,
                    // remainder = 74, i5 = 187, and sequence becomes 59.
                    i1 = ((i3 | 0x49) & ~i4) - ~(i4 << 1) - 1;
                    i2 = i1 % 128;
                } catch (NumberFormatException e1) {
                    e = e1;
                    break l1;
                }
                try {
                    try {
                        remainder = i2;
                        int i3 = i1 % 2;
                    } catch (NumberFormatException e1) {
                        e = e1;
                        break l1;
                    }
                } catch (IndexOutOfBoundsException e1) {
                    throw e1;
                }
                int rem;
                try {
                    rem = remainder;
                } catch (IllegalStateException e1) {
                    e = e1;
                    throw e;
                }
                int i3 = rem & 0x71;
                int i4 = -(-(rem ^ 0x71 | i3));
                int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
                int i6 = i5 % 128;
                int i7;
                try {
                    sequence = i6;
                    i7 = i5 % 2 != 0 ? 0 : i;
                } catch (ArrayStoreException e1) {
                    e = e1;
                    throw e;
                }
                // sequence + 0x49 + 0x71 has the same parity as sequence, and these fields are
                // written only here. So sequence stays odd, i5 stays odd, and i7 is always 0. The
                // null-receiver call is never reached and the name is returned.
                if (i7 != 0) {
                    try {
                        ((LeakReporter) null).superHashCode();
                        return "sg.zentanix.viewModel.MyInfoTransactionHistoryFragmentViewModel";
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                return "sg.zentanix.viewModel.MyInfoTransactionHistoryFragmentViewModel";
            }
            throw e;
        }

        // Called on a null receiver to force a NullPointerException.
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
