package sg.zentanix.core.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver

/**
 * Removes [observer] from [lifecycle] when the effect leaves the composition
 */
class OnLifecycleEventDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * [observer] must also be a LifecycleObserver, or the cast throws on dispose.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer as LifecycleObserver)
    }
}
