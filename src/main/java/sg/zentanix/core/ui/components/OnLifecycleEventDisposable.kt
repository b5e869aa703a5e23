package sg.zentanix.core.ui.components

import androidx.compose.runtime.DisposableEffectResult
import o.Gt
import o.Gw
import o.Gy

/**
 * Removes [observer] from [lifecycle] when the effect leaves the composition
 */
class OnLifecycleEventDisposable(
    private val lifecycle: Gt,
    private val observer: Gw
) : DisposableEffectResult {
    /**
     * [observer] must also be a Gy, or the cast throws on dispose.
     */
    override fun dispose() {
        lifecycle.a(observer as Gy)
    }
}
