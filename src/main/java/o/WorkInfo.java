/*
 * Value object describing one unit of work: id, current state, output data, tags, progress and run
 * attempt count. Equality and hashing cover all six fields, while the string form leaves out the
 * attempt count.
 */
package o;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class WorkInfo {
    private UUID id;
    public State state;
    private Data outputData;
    private Set<String> tags;
    private Data progress;
    private int runAttemptCount;

    public enum State {
        ENQUEUED,
        RUNNING,
        SUCCEEDED,
        FAILED,
        BLOCKED,
        CANCELLED
    }

    public WorkInfo(UUID id, State state, Data outputData, List<String> tags, Data progress, int runAttemptCount) {
        this.id = id;
        this.state = state;
        this.outputData = outputData;
        // Copies the list into a HashSet, so duplicates collapse and order stops mattering: tags
        // [a, b, a] and [b, a] make equal objects. A null list throws here.
        this.tags = new HashSet<>(tags);
        this.progress = progress;
        this.runAttemptCount = runAttemptCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WorkInfo workInfo = (WorkInfo) o;
        // Cheap int and enum identity checks run before the field equals calls.
        if (this.runAttemptCount != workInfo.runAttemptCount || !this.id.equals(workInfo.id) || this.state != workInfo.state || !this.outputData.equals(workInfo.outputData) || !this.tags.equals(workInfo.tags)) {
            return false;
        }
        return this.progress.equals(workInfo.progress);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier 31, in the order id, state, outputData,
        // tags, progress, attempt count. Every field is dereferenced, so a null one throws.
        return (31 * (((((((((this.id.hashCode() * 31) + this.state.hashCode()) * 31) + this.outputData.hashCode()) * 31) + this.tags.hashCode()) * 31) + this.progress.hashCode()))) + this.runAttemptCount;
    }

    @Override
    public final String toString() {
        // Omits runAttemptCount, so two unequal objects can print the same.
        return "WorkInfo{mId='" + this.id + '\'' + ", mState=" + this.state + ", mOutputData=" + this.outputData + ", mTags=" + this.tags + ", mProgress=" + this.progress + '}';
    }
}
