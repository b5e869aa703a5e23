package sg.zentanix.viewModel

/**
 * Combines the given result with the flag currently held by the view model
 * and passes the combined value back to the view model.
 */
class PinVerifyResultHandler(private val viewModel: PinVerifyFragmentViewModel) : Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        // When result is true the short-circuit skips the inner dispatch, so the held flag is read
        // only for false.
        PinVerifyFragmentViewModel.dispatch(
            arrayOf<Any?>(
                viewModel,
                result || PinVerifyFragmentViewModel.dispatch(
                    arrayOf<Any?>(viewModel),
                    856793923, -856793921,
                    System.currentTimeMillis().toInt()
                ) as Boolean
            ),
            -483062958, 483062959,
            System.currentTimeMillis().toInt()
        )
    }
}
