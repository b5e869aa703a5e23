/*
 * Holds two small helpers for Firebase Storage work. The outer listener cancels a scheduled future
 * once the task it watches completes, whether that task succeeded or failed. The nested runnable
 * deletes the object at a storage reference. Its constructor builds a retrying sender from the
 * storage instance's app context and retry limit. run then sends a delete request through that
 * sender and completes the supplied task source from the request.
 */
package app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.network.DeleteNetworkRequest;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

public final class CancelFutureListener implements OnCompleteListener {
    private final ScheduledFuture future;

    public CancelFutureListener(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Passing false lets a run that is already in progress finish, so only executions that
        // have not started are stopped.
        this.future.cancel(false);
    }

    public static final class DeleteStorageRunnable implements Runnable {
        // Counters that only drive the opaque control-flow check in this class.
        private static int controlFlowState;
        private static int controlFlowSeed = 1;
        private StorageReference storageReference;
        private RetryingRequestSender sender;
        private TaskCompletionSource<Void> taskCompletionSource;

        public DeleteStorageRunnable(StorageReference storageReference, TaskCompletionSource<Void> taskCompletionSource) {
            // Both arguments are checked before any field is set, so a null argument fails with
            // NullPointerException here rather than later in run.
            Objects.requireNonNull(storageReference, "null reference");
            Objects.requireNonNull(taskCompletionSource, "null reference");
            this.storageReference = storageReference;
            this.taskCompletionSource = taskCompletionSource;
            FirebaseStorage storage = storageReference.getStorage();
            // The sender's third argument is the storage instance's maximum download retry time,
            // and the second is the value from storage.notify, or null when that field is null.
            this.sender = new RetryingRequestSender(storage.getApp().getApplicationContext(), storage.notify != null ? storage.notify.get() : null, storage.getMaxDownloadRetryTimeMillis());
        }

        @Override // java.lang.Runnable
        public final void run() {
            StorageReference storageReference = this.storageReference;
            DeleteNetworkRequest deleteNetworkRequest = new DeleteNetworkRequest(storageReference.notify, this.storageReference.getStorage().getApp());
            this.sender.send(deleteNetworkRequest, true);
            // completeTask runs after send returns and settles the task source from this request,
            // with null passed as the result value.
            deleteNetworkRequest.completeTask(this.taskCompletionSource, null);
        }

        public static String viewModelClassName() {
            // controlFlowSeed is only ever assigned 1 in this class, so i is 44 and
            // controlFlowState becomes 44; the odd branch below is skipped and the method returns
            // the fixed class name.
            int i = controlFlowSeed + 43;
            controlFlowState = i % 128;
            if (i % 2 != 0) {
                // deliberate null dereference of the obfuscated control flow
                ((DeleteStorageRunnable) null).superHashCode();
            }
            return "sg.zentanix.viewModel.CheckOutFragmentViewModel";
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
