package sg.zentanix.fragment

import androidx.compose.runtime.DisposableEffectResult

/**
 * No-op result of the DisposableEffect in EstablishLinkSuccessScreen.
 */
private class EstablishLinkSuccessDispose : DisposableEffectResult {
    /**
     * Empty body: leaving composition releases nothing through this result.
     */
    override fun dispose() {}
}
