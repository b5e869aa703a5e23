package o

import com.google.android.gms.tasks.OnSuccessListener

/**
 * qrscan: a task's success listener (ConsentBuilder.SuccessNotifier hands it the task's result),
 * with the lock under which it is set, cleared and called.
 */
class SuccessListenerHolder(
    @JvmField val lock: Any = Any(),
    @JvmField var listener: OnSuccessListener<Any?>? = null,
)
