/*
 * Holds two Tasks API callbacks bound to one FirebaseMessaging instance. Utils$1 runs once its
 * task completes, calls messaging.INotificationSideChannel() and resolves its own task to null.
 * AutoInitListener runs with a successful Subscriptions result and may call cancel(0L) on it.
 * AutoInitListener.name() returns a fixed class name.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public final class Utils$1 implements Continuation {
    private final FirebaseMessaging messaging;

    public Utils$1(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }

    @Override
    public final Object then(Task task) {
        this.messaging.INotificationSideChannel();
        return null;
    }

    public static final class AutoInitListener implements OnSuccessListener {
        private static int index = 1;
        private static int seed;
        private final FirebaseMessaging messaging;

        public AutoInitListener(FirebaseMessaging firebaseMessaging) {
            this.messaging = firebaseMessaging;
        }

        @Override
        public final void onSuccess(Object obj) {
            FirebaseMessaging firebaseMessaging = this.messaging;
            Subscriptions subscriptions = (Subscriptions) obj;
            // All three checks must pass: auto-init is enabled, the cancel field's peek() gives a
            // non-null head, and the subscriptions are not already running. Because of the &&
            // order, peek() is reached only when auto-init is on.
            if (firebaseMessaging.isAutoInitEnabled() && (subscriptions.cancel.peek() != null) && !subscriptions.isRunning()) {
                subscriptions.cancel(0L);
            }
        }

        public static String name() {
            // Scrambled counter updates; the result does not depend on them
            int i = seed;
            int i2 = i & 109;
            // This reduces to seed + 109, so a seed of 0 sets index to 109.
            int i3 = i2 + ((i ^ 109) | i2);
            index = i3 % 128;
            int i4 = i3 % 2;
            int i5 = seed;
            int i6 = i5 & 77;
            int i7 = -(-((i5 ^ 77) | i6));
            int i8 = (i6 & i7) + (i7 | i6);
            index = i8 % 128;
            int i9 = i8 % 2;
            return "sg.zentanix.viewModel.AuthenticationPinFragmentViewModel";
        }
    }
}
