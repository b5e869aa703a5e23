/*
 * Builds the update flow that one collector receives for a single key. Under the holder's mutex,
 * it checks the key's entry in the shared state table: a closed marker yields an empty flow, and
 * any other entry that is not settled is replaced by the pending marker. The lock is released
 * before the flow is collected.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.withLock

class KeyUpdatesTransform(
    private val source: UpdateSource,
    private val key: StateKey
) {

    /**
     * The index decides whether the source's first update is dropped; only index 0 receives the
     * full stream.
     */
    suspend operator fun invoke(collector: FlowCollector<Update>, index: Int) {
        val holder = UpdateSource.stateHolderOf(source)
        val mutex = StateTable.Holder.mutexOf(holder)
        val downstreamFlow: Flow<Update> = run {
            mutex.withLock {
                val p1shared = StateTable.Holder.tableOf(holder)
                val contains = p1shared.states.get(key)
                val absentAp = KeyState.Marker.closed()
                val absent = contains == absentAp
                // A closed key produces no updates at all
                if (absent) {
                    return@run flowOf<Update>()
                }
                // Mark the key as pending unless it already holds a settled state
                if (p1shared.states.get(key) !is KeyState.Settled) {
                    val absentNull = KeyState.Marker.pending() as KeyState
                    val current = p1shared.states.get(key)
                    if (current != absentNull) {
                        // The result of put is assigned back to states while the mutex is still
                        // held.
                        p1shared.states = p1shared.states.put(key, absentNull)
                    }
                }
            }
            // Every index after the first skips the update already seen
            VersionedUpdateFlow(
                UpdateSource.updatesOf(source).drop(if (index != 0) 1 else 0),
                index
            )
        }
        // Collection runs outside withLock, so a slow collector does not hold the mutex.
        downstreamFlow.collect(collector)
    }
}
