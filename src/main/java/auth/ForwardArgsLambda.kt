/*
 * Runs as a zero-argument callback bound to one QrIdFragment, and each call overwrites its view
 * model's three argument fields before loading.
 */
package auth

import kotlin.jvm.internal.Lambda
import sg.zentanix.viewModel.QrIdFragmentViewModel

/**
 * Copies the fragment's arguments into its view model and loads it.
 */
internal class ForwardArgsLambda(private val fragment: QrIdFragment
) : Lambda<Any?>(0), Invocable<Any> {

    override fun invoke(): Any {
        val qrIdFragmentViewModel: QrIdFragmentViewModel = QrIdFragment.viewModelOf(fragment)
        val firstArg = fragment.firstArg
        val secondArg = fragment.secondArg

        val thirdArg = fragment.thirdArg
        qrIdFragmentViewModel.firstArg = firstArg
        qrIdFragmentViewModel.secondArg = secondArg
        qrIdFragmentViewModel.thirdArg = thirdArg

        // Comes after all three assignments, so loading sees the values just forwarded.
        qrIdFragmentViewModel.load()
        return Unit
    }
}
