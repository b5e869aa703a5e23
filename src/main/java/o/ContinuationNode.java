/*
 * Node in a graph of work chains: each node holds a batch of work requests, an optional name and
 * policy, and links to parent nodes. The constructor derives the node's own ids and an allIds list
 * that holds every ancestor's ids ahead of its own. enqueue runs an EnqueueCallback on the task
 * executor unless the node is already marked enqueued, and hasCycle uses prerequisiteIds to walk
 * up the parents looking for an id that is both on the current path and a prerequisite.
 */
package o;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ContinuationNode extends WorkContinuation {
    private static final String TAG = Logger.tagWithPrefix("WorkContinuationImpl");
    public final List<ContinuationNode> parents;
    private Operation operation;
    public final String name;
    public final List<? extends WorkRequest> work;
    public final List<String> ids;
    public final WorkManagerImpl workManagerImpl;
    private final List<String> allIds;
    public final ExistingWorkPolicy policy;
    public boolean enqueued;

    public ContinuationNode(WorkManagerImpl workManagerImpl, List<? extends WorkRequest> work) {
        // An unnamed chain with no parents defaults to the KEEP policy.
        this(workManagerImpl, null, ExistingWorkPolicy.KEEP, work, null);
    }

    public ContinuationNode(WorkManagerImpl workManagerImpl, String name,
            ExistingWorkPolicy existingWorkPolicy, List<? extends WorkRequest> work) {
        this(workManagerImpl, name, existingWorkPolicy, work, null);
    }

    private ContinuationNode(WorkManagerImpl workManagerImpl, String name,
            ExistingWorkPolicy policy, List<? extends WorkRequest> work,
            List<ContinuationNode> parents) {
        this.workManagerImpl = workManagerImpl;
        this.name = name;
        this.policy = policy;
        this.work = work;
        this.parents = parents;
        ids = new ArrayList<>(work.size());
        allIds = new ArrayList<>();
        // Parent ids are copied first, so when two parents share an ancestor its ids appear twice
        // in allIds.
        if (parents != null) {
            for (ContinuationNode parent : parents) {
                allIds.addAll(parent.allIds);
            }
        }
        for (int i = 0; i < work.size(); i++) {
            String id = work.get(i).id.toString();
            ids.add(id);
            allIds.add(id);
        }
    }

    public final Operation enqueue() {
        if (!enqueued) {
            EnqueueCallback callback = new EnqueueCallback(this);
            workManagerImpl.taskExecutor.execute(callback);
            // The operation is taken from the callback right after execute returns and kept, so a
            // later call while enqueued returns this stored value, which is null if enqueue never
            // ran.
            operation = callback.operation;
        } else {
            Logger.get().warning(TAG,
                    String.format("Already enqueued work ids (%s)", TextUtils.join(", ", ids)));
        }
        return operation;
    }

    /**
     * Depth-first search through the parents for a cycle. The ids of the current node are
     * added to the visited set while its parents are searched and removed again afterwards.
     *
     * @param current The node to visit
     * @param visited The {@link Set} of ids that have been visited so far
     * @return {@code true} if a cycle is detected
     */
    public static boolean hasCycle(ContinuationNode current, Set<String> visited) {
        // visited holds the ids on the path from the start node up to here. Example: a start node
        // with id c whose parent P lists c among its parent ids finds c in P's prerequisites, so a
        // cycle is reported.
        visited.addAll(current.ids);
        Set<String> prerequisites = prerequisiteIds(current);
        for (String id : visited) {
            if (prerequisites.contains(id)) {
                return true;
            }
        }

        List<ContinuationNode> parents = current.parents;
        if (parents != null && !parents.isEmpty()) {
            for (ContinuationNode parent : parents) {
                if (hasCycle(parent, visited)) {
                    return true;
                }
            }
        }
        // Backtracking keeps ids from this branch out of the search of sibling branches.
        visited.removeAll(current.ids);
        return false;
    }

    /**
     * Collects only the direct parents' own ids, not those of further ancestors; an empty set
     * comes back when there are no parents.
     */
    public static Set<String> prerequisiteIds(ContinuationNode node) {
        Set<String> ids = new HashSet<>();
        List<ContinuationNode> parents = node.parents;
        if (parents != null && !parents.isEmpty()) {
            for (ContinuationNode parent : parents) {
                ids.addAll(parent.ids);
            }
        }
        return ids;
    }
}
