/*
 * Two adapters onto task callbacks: the outer listener cancels a CancellationTokenSource when a
 * task reports cancellation, and Default routes a two-argument callback to StorageTask.cancel with
 * its stored task. Default.tag also returns a fixed string while updating its counter.
 */
package o;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.storage.StorageTask;

public final class LogFileManager$NoopLogStore implements OnCanceledListener {
    private final CancellationTokenSource source;

    @Override
    public final void onCanceled() {
        // Cancelling the captured source lets a cancellation seen here reach whatever else watches
        // that token.
        source.cancel();
    }

    public LogFileManager$NoopLogStore(CancellationTokenSource source) {
        this.source = source;
    }

    public static final class Default implements Callbacks.BiCallback {
        private final StorageTask task;

        private static int value = 0;
        private static int index = 1;

        @Override
        public final void accept(Object paramObject1, Object paramObject2) {
            // The first argument must be an OnFailureListener and the second a
            // StorageTask.ProvideError, or the casts throw ClassCastException.
            StorageTask.cancel(task, (OnFailureListener) paramObject1, (StorageTask.ProvideError) paramObject2);
        }

        public Default(StorageTask paramStorageTask) {
            super();
            task = paramStorageTask;
        }

        // Scrambled counter steps; on some counter states the call throws.
        public static String tag() {
            int current = value;
            int both = current & 0x5d;
            int rest = (current | 0x5d) & ~both;
            int carry = -(-(both << 1));
            // rest is value ^ 0x5d and carry is (value & 0x5d) << 1, so step is value + 93; with
            // value 0 that is 93.
            int step = ((rest | carry) << 1) - (rest ^ carry);
            index = step % 128;
            int parity = step % 2;
            // value is never assigned in this class, so next is 85, odd, and the string is
            // returned from the first branch.
            int next = value + 86 - 1;
            index = next % 128;
            if (next % 2 != 0) {
                return "sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel";
            }
            int trap = 69 / 0;
            return "sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel";
        }
    }
}
