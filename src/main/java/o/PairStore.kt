/*
 * Keeps a concurrent map of integer keys to integer values and reports each change through a state
 * flow holding the last changed pair. put stores the entry and then publishes it; remove deletes
 * the entry and publishes the removed pair. The nested listener passes a completed task to a
 * service together with the intent it was built with.
 */
package o

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

@ClassMarker
class PairStore @ConstructorMarker constructor() {
    // The counters always keep the same parities, so the throwing branches are never taken.
    private companion object {
        private var counter = 1
        private var state = 0
    }

    @JvmField
    val map = ConcurrentHashMap<Int, Int>()

    @JvmField
    val flow = MutableStateFlow(IntPair(-1, -1))

    fun put(key: Int, value: Int) {
        state = (counter + 77) % 128
        if (state % 2 != 0) throw NullPointerException()
        // The map is written before the flow is set, so a collector reacting to the new pair
        // already finds it stored.
        map[key] = value
        val emit = IntPair(key, value)
        counter = (((state or 91) shl 1) - (state xor 91)) % 128
        flow.value = emit
        counter = (((state and 70) + (state or 70)) - 1) % 128
    }

    fun remove(key: Int) {
        state = (counter + 125) % 128
        val stored = map.remove(key)
        if (state % 2 != 0) throw NullPointerException()
        counter = (((state or 103) shl 1) - (state xor 103)) % 128
        if (counter % 2 == 0) throw NullPointerException()
        // An absent key becomes 0, so removing it publishes nothing; after put(5, 9), remove(5)
        // publishes (5, 9).
        val value = stored ?: run {
            counter = (state + 75) % 128
            0
        }
        if (value != 0) {
            val pair = IntPair(key, value)
            counter = (state + 79) % 128
            flow.value = pair
            if (counter % 2 == 0) throw NullPointerException()
        }
        state = ((105 xor counter) + ((counter and 105) shl 1)) % 128
        if (state % 2 != 0) throw ArithmeticException("/ by zero")
    }

    class IntentCompleteListener(
        private val service: EnhancedIntentService,
        private val intent: Intent
    ) : OnCompleteListener<Void> {

        override fun onComplete(task: Task<Void>) {
            service.`_lambda$onStartCommand$1$EnhancedIntentService`(intent, task)
        }
    }
}
