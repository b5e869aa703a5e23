/*
 * Provides Raiser adapters that pair a StorageTask with a listener. raise ignores args, casts the
 * proxy argument to the listener type and passes both to a static StorageTask method. The nested
 * adapter does the same for cancel listeners and also returns a fixed view-model class name
 * string.
 */
package core;

import com.google.firebase.storage.StorageTask;

public final class TaskCompleteAdapter implements ListenerDispatcher.Raiser {

    private final StorageTask storageTask;

    public TaskCompleteAdapter(StorageTask storageTask) {
        this.storageTask = storageTask;
    }

    @Override
    public final void raise(Object _proxy, Object args) {
        // A proxy that is not an OnCompleteListener fails here with ClassCastException.
        StorageTask.INotificationSideChannel(this.storageTask, (com.google.android.gms.tasks.OnCompleteListener) _proxy);
    }

    public static final class OnCanceledAdapter implements ListenerDispatcher.Raiser {

        private static int sCounter = 1;
        private static int sSeed;
        private final StorageTask storageTask;

        public OnCanceledAdapter(StorageTask storageTask) {
            this.storageTask = storageTask;
        }

        @Override
        public final void raise(Object _proxy, Object args) {
            StorageTask.INotificationSideChannel$Default(this.storageTask,
                    (com.google.android.gms.tasks.OnCanceledListener) _proxy);
        }

        public static String viewModelClassName() {
            // Counter bookkeeping; an even result dereferences null
            int seed = sSeed;
            // These lines add 31 to sSeed, so from a starting value of 0 the sum is 31 and
            // sCounter becomes 31.
            int doubled = (seed ^ 0x1f | seed & 0x1f) << 1;
            int negated = -(~seed & 0x1f | seed & ~0x1f);
            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
            sCounter = sum % 128;
            if (sum % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return "sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel";
        }
    }
}
