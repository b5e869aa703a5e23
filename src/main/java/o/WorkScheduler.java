/*
 * Declares the background-work scheduling operations: enqueueing one-time or periodic requests,
 * optionally under a unique name with a policy, cancelling by tag or name, and querying statuses
 * by name. Instances come from WorkSchedulerImpl through getInstance.
 */
package o;

import android.content.Context;

import java.util.List;

public abstract class WorkScheduler {
    public abstract WorkOperation cancelByTag(String tag);

    public abstract WorkOperation enqueueUniquePeriodic(String name, PeriodicPolicy policy, PeriodicRequest request);

    public abstract WorkOperation cancelByName(String name);

    public abstract WorkOperation enqueue(List<? extends RemoteInput> requests);

    public abstract WorkOperation enqueueUnique(String name, UniquePolicy policy, List<OneTimeRequest> requests);

    public abstract com.google.common.util.concurrent.ListenableFuture<List<WorkStatus>> getStatusesForName(String name);

    public static WorkScheduler getInstance(Context context) {
        return WorkSchedulerImpl.getInstance(context);
    }
}
