/*
 * Runs two asynchronous steps around a FirebaseMessaging instance, each reporting through Play
 * services tasks. DeleteTokenRunnable is run on an executor: it calls the messaging's cancel
 * member with the app's sender ID and "FCM", then completes its TaskCompletionSource with null or
 * with the thrown exception. DeleteTokenContinuation runs after a task that yields a token string.
 * It sends a request bundle marked delete=1 through the messaging's TokenRpc, then handles the
 * response and finishes with TokenDeletionContinuation on the given executor.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutorService;

import sg.zentanix.viewModel.CheckInLocationFragmentViewModel;
import sg.zentanix.viewModel.CheckInManageMembersFragmentViewModel;

public final class DeleteTokenRunnable implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource taskCompletionSource;

    public DeleteTokenRunnable(FirebaseMessaging messaging, TaskCompletionSource taskCompletionSource) {
        this.messaging = messaging;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        FirebaseMessaging messaging = this.messaging;
        TaskCompletionSource completionSource = this.taskCompletionSource;
        // An exception here, including one from the sender ID lookup, fails the task instead of
        // escaping run, so waiters on the task see the failure.
        try {
            messaging.cancel.INotificationSideChannel$Default(CheckInManageMembersFragmentViewModel.SenderIdHelper.getSenderId(messaging.INotificationSideChannel_3), "FCM");
            completionSource.setResult(null);
        } catch (Exception e) {
            completionSource.setException(e);
        }
    }

    public static final class DeleteTokenContinuation implements Continuation {
        private static int sCounter;
        private static int sIndex = 1;
        private final FirebaseMessaging messaging;
        private final ExecutorService executor;

        public DeleteTokenContinuation(FirebaseMessaging messaging, ExecutorService executor) {
            this.messaging = messaging;
            this.executor = executor;
        }

        @Override
        public final Object then(Task task) {
            FirebaseMessaging messaging = this.messaging;
            ExecutorService executor = this.executor;
            FileLogStore.TokenRpc rpc = messaging.notify_3;
            // getResult throws if the preceding task failed, and an exception thrown from then
            // makes the task returned by continueWith fail as well.
            String token = (String) task.getResult();
            Bundle params = new Bundle();
            params.putString("delete", "1");
            // fillParams writes the token, the sender ID and the "*" argument into the same
            // bundle, so the delete flag travels with them in one request.
            rpc.fillParams(token, CheckInManageMembersFragmentViewModel.SenderIdHelper.getSenderId(rpc.app), "*", params);
            Task sendTask = rpc.client.send(params);
            // Runnable::run executes the response continuation directly on whichever thread
            // completes the send task; only the last step moves to executor.
            Task responseTask = sendTask.continueWith(Runnable::run, new CheckInLocationFragmentViewModel.RpcResponseContinuation(rpc));
            return responseTask.continueWith(executor, new TokenDeletionContinuation(messaging));
        }

        /**
         * Returns a constant fully qualified class name string.
         */
        public static String getTargetClassName() {
            // Obfuscation counter checks; they throw only on an unexpected counter parity.
            int counter = sCounter + 93;
            sIndex = counter % 128;
            if (counter % 2 == 0) {
                ((DeleteTokenContinuation) null).superHashCode();
            }
            counter = sCounter + 91;
            sIndex = counter % 128;
            if (counter % 2 == 0) {
                int crash = 62 / 0;
            }
            return "sg.zentanix.viewModel.AuthenticationVerifyFragmentViewModel";
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
