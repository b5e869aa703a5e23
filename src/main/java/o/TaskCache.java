/*
 * Shares one instance-ID fetch task per pair of strings. getOrCreate returns the stored task for a
 * pair, or starts one through the provider and chains a continuation on the given executor that
 * holds this cache and the pair. remove drops that pair's entry and passes the task through. Both
 * methods lock on this instance, which guards the shared map.
 */
package o;

import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Map;
import java.util.concurrent.Executor;

public final class TaskCache {
    private final Executor executor;
    private final Map<Pair<String, String>, Task<InstanceIdResult>> tasks = new CompactMap<>();

    public interface TaskProvider {
        Task<InstanceIdResult> fetch();
    }

    public TaskCache(Executor executor) {
        this.executor = executor;
    }

    // Drops the finished entry from the cache and passes its task on.
    public final Task remove(Pair pair, Task task) {
        synchronized (this) {
            this.tasks.remove(pair);
        }
        return task;
    }

    public final synchronized Task<InstanceIdResult> getOrCreate(String first, String second, TaskProvider taskProvider) {
        Pair<String, String> pair;
        Task<InstanceIdResult> task;
        pair = new Pair<>(first, second);
        task = this.tasks.get(pair);
        if (task == null) {
            task = taskProvider.fetch().continueWithTask(this.executor, new CacheContinuations.RemoveEntry(this, pair));
            this.tasks.put(pair, task);
        }
        return task;
    }
}
