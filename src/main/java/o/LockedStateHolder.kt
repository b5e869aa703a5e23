/*
 * Lets callers change a StateStore only under a reentrant lock. After each block, it publishes a
 * new snapshot to a StateFlow, so collectors see the state between updates.
 */
package o

import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.MutableStateFlow

internal class LockedStateHolder<Key, Value> {
    val state: MutableStateFlow<StoreSnapshot> = MutableStateFlow(StoreSnapshot.initial())
    private val store: StateStore<Key, Value> = StateStore()
    private val lock = ReentrantLock()

    fun <R> runLocked(block: (store: StateStore<Key, Value>) -> R): R {
        this.lock.lock()
        try {
            val result = block(this.store)
            // Publishing while still holding the lock keeps snapshots in update order. If block
            // throws, no snapshot is published.
            this.state.value = this.store.snapshot()
            return result
        } finally {
            this.lock.unlock()
        }
    }
}
