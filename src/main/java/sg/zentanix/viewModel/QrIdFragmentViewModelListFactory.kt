/*
 * Acts as the initializer for the view model's lazy list field; each invocation returns a new,
 * empty ArrayList.
 */
package sg.zentanix.viewModel

import java.util.ArrayList

internal object QrIdFragmentViewModelListFactory : Function0<List<Any>> {
    override fun invoke(): List<Any> = ArrayList()
}
