/*
 * Supplies two Tasks API callbacks that forward work to FirebaseMessaging. The outer
 * SuccessContinuation holds one string and, when the earlier task succeeds, passes it with that
 * task's result to FirebaseMessaging.cancelAll, chaining on the Task that call returns. The nested
 * Default continuation receives the finished task itself and hands its topic, plus a FileLogStore
 * built from the messaging instance and that task, to messaging.asBinder.notify.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public final class Utils$$Lambda$1 implements SuccessContinuation {
    private final String arg$1;

    public Utils$$Lambda$1(String str) {
        this.arg$1 = str;
    }

    @Override
    public final Task then(Object obj) {
        // The cast throws ClassCastException if the preceding task's result is not a
        // Subscriptions.
        return FirebaseMessaging.cancelAll(this.arg$1, (Subscriptions) obj);
    }

    public static final class Default implements Continuation {
        private static int index = 1;
        private static int seed;
        private final FirebaseMessaging messaging;
        private final String topic;

        public Default(FirebaseMessaging firebaseMessaging, String str) {
            this.messaging = firebaseMessaging;
            this.topic = str;
        }

        @Override
        public final Object then(Task task) {
            return this.messaging.asBinder.notify(this.topic, new FileLogStore(this.messaging, task));
        }

        public static String name() {
            // Scrambled counter updates; the result does not depend on them
            int i = seed + 91;
            index = i % 128;
            int i2 = i % 2;
            int i3 = seed + 45;
            index = i3 % 128;
            int i4 = i3 % 2;
            return "sg.zentanix.viewModel.ChangePinFragmentViewModel";
        }
    }
}
