/*
 * Reports a finished task, together with its topic, to PendingRequestTracker.onRequestFinished and
 * passes the task on unchanged. The nested TopicOperationQueue keeps topic operations in an
 * ArrayDeque. create() loads that deque from a comma-joined SharedPreferences value, and add and
 * remove change it while holding a lock on the deque. Each successful change submits a
 * QueueChangedTask to the executor.
 */
package o;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import sg.zentanix.viewModel.CheckInQrLocationFragmentViewModel;

public final class TopicOperationContinuation implements Continuation {
    private final PendingRequestTracker listener;
    private final String topic;

    public TopicOperationContinuation(PendingRequestTracker tracker, String str) {
        this.listener = tracker;
        this.topic = str;
    }

    @Override
    public final Object then(Task task) {
        this.listener.onRequestFinished(this.topic, task);
        // Returning the task itself means the next continuation receives the same Task and not its
        // result.
        return task;
    }

    public static final class TopicOperationQueue {
        private static int lastIndex;
        private static int state = 1;
        public final ArrayDeque<String> pending = new ArrayDeque<>();
        public final SharedPreferences preferences;
        public final String separator;
        public final String storageKey;
        private final Executor executor;

        private TopicOperationQueue(SharedPreferences sharedPreferences, Executor executor) {
            this.preferences = sharedPreferences;
            this.storageKey = "topic_operation_queue";
            this.separator = ",";
            this.executor = executor;
        }

        public static TopicOperationQueue create(SharedPreferences sharedPreferences, Executor executor) {
            TopicOperationQueue topicOperationQueue = new TopicOperationQueue(sharedPreferences, executor);
            synchronized (topicOperationQueue.pending) {
                topicOperationQueue.pending.clear();
                String string = topicOperationQueue.preferences.getString(topicOperationQueue.storageKey, "");
                // A stored value with no comma loads nothing, so "a" gives an empty queue while
                // "a," gives [a].
                if (!TextUtils.isEmpty(string) && string.contains(topicOperationQueue.separator)) {
                    // A limit of -1 keeps trailing empty pieces, which the loop drops, so "a,,b,"
                    // yields a then b.
                    String[] split = string.split(topicOperationQueue.separator, -1);
                    if (split.length == 0) {
                        Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                    }
                    int length = split.length;
                    int i = 0;
                    while (i < length) {
                        String str2 = split[i];
                        if (!TextUtils.isEmpty(str2)) {
                            topicOperationQueue.pending.add(str2);
                        }
                        i++;
                    }
                }
            }
            return topicOperationQueue;
        }

        public final boolean add(String str) {
            // Empty items are rejected, and so are items that contain the separator, because they
            // would split apart when the comma-joined value is read back.
            if (!TextUtils.isEmpty(str) && !str.contains(this.separator)) {
                boolean add;
                synchronized (this.pending) {
                    // An ArrayDeque add of a non-null item returns true, so every accepted item
                    // submits one QueueChangedTask.
                    add = this.pending.add(str);
                    if (add) {
                        // The task is submitted while the lock on pending is held.
                        this.executor.execute(new CheckInQrLocationFragmentViewModel.QueueChangedTask(this));
                    }
                }
                return add;
            }
            return false;
        }

        public final String peek() {
            String str;
            synchronized (this.pending) {
                // Returns the head of the queue, or null when the queue is empty.
                str = this.pending.peek();
            }
            return str;
        }

        public final boolean remove(Object obj) {
            boolean remove;
            synchronized (this.pending) {
                // Removes only the first equal element, so a duplicate stays queued.
                remove = this.pending.remove(obj);
                if (remove) {
                    this.executor.execute(new CheckInQrLocationFragmentViewModel.QueueChangedTask(this));
                }
            }
            return remove;
        }

        public static String tag() {
            int i = state;
            int i2 = i & 111;
            // Computes state + 111: 2 * (i | 111) minus (i XOR 111) equals i + 111, so state 1
            // gives lastIndex 112.
            i = ((((i ^ 111) | i2) << 1) - ~-((i | 111) & ~i2)) - 1;
            lastIndex = i % 128;
            if ((i % 2 != 0 ? ' ' : 26) != ' ') {
                // Returns a fixed class-name string.
                return "sg.zentanix.viewModel.CheckInManageMembersFragmentViewModel";
            }
            TopicOperationQueue topicOperationQueue = null;
            topicOperationQueue.hashCode();
            return "sg.zentanix.viewModel.CheckInManageMembersFragmentViewModel";
        }
    }
}
