/*
 * No-op DisposableEffectResult for the consent drawer's effect, so leaving composition runs no
 * cleanup.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.DisposableEffectResult

@Suppress("KotlinFunctionalInterfaceNotAllowed")
internal class ConsentNotificationDisposeEffect : DisposableEffectResult {
    override fun dispose() {
        // Nothing to clean up.
    }
}
