package o

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Values the app keeps in memory while it is in the foreground, one per key; the lifecycle
 * observer (sg.zentanix.BackForeGrdAppLifecycleObserver) drops them all when the app goes to the
 * background.
 */
@Singleton
class ForegroundValues @Inject constructor() {
    val notify: MutableMap<String, Any> = ConcurrentHashMap()
}
