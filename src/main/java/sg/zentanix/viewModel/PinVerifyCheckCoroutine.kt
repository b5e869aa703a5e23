package sg.zentanix.viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs a PIN check step of the view model.
 */
class PinVerifyCheckCoroutine(private val viewModel: PinVerifyFragmentViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Passes the view model and the current time, truncated to Int, to the view model's
     * dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        PinVerifyFragmentViewModel.dispatch(
            arrayOf<Any?>(viewModel),
            -2096809380, 2096809380,
            System.currentTimeMillis().toInt()
        )
    }
}
