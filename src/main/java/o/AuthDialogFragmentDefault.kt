/*
 * A zero-argument function object that, when invoked, takes the view model from the fragment's
 * lazy holder, cancels it and returns Unit.
 */
package o

import kotlin.jvm.internal.Lambda
import sg.zentanix.viewModel.TSAuthenticationFragmentViewModel

/** Cancels the fragment's authentication view model. */
internal class AuthDialogFragmentDefault(private val fragment: AuthDialogFragment) : Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any {
        val o1 = fragment.viewModelLazy.getValue()
        // The cast throws ClassCastException if the lazy holder yields another type.
        val model = o1 as TSAuthenticationFragmentViewModel
        model.cancel()
        return Unit
    }
}
