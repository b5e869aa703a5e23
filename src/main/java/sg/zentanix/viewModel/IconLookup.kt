/*
 * Returns IconLoader.load for the view model's resolved context, which must be a non-null Context.
 */
package sg.zentanix.viewModel

import android.content.Context
import auth.IconLoader

internal class IconLookup(private val model: ResetAppFragmentViewModel) : Function0<Any?> {
    override fun invoke(): Any? = IconLoader.load(ResetAppFragmentViewModel.resolveContext(model) as Context)
}
