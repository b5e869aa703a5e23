/*
 * Calls PinVerifyFragmentViewModel.dispatch with the fragment's view model, two fixed integers and
 * the view model's identity hash code. The hash code is fetched by invoking
 * System.identityHashCode reflectively.
 */
package sg.zentanix.fragment

import sg.zentanix.viewModel.PinVerifyFragmentViewModel

class PinVerifyViewModelHashAction(private val fragment: PinVerifyFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val hashArgs = arrayOf<Any?>(viewModel)
        PinVerifyFragmentViewModel.dispatch(
            arrayOf<Any?>(viewModel),
            1019108622,
            -1019108616,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, *hashArgs) as Int
        )
    }
}
