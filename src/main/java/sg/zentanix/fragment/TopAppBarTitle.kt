/*
 * Yields a title string from the same reflective dispatch as CollapsedToolbarAlpha, using its
 * Float result to choose between the view model's title and an empty string.
 */
package sg.zentanix.fragment

import common.ReflectiveInvoker
import o.aPm

class TopAppBarTitle(
    private val scaffoldState: aPm,
    private val fragment: CdiHomeFragment
) :
    Function0<String> {
    override fun invoke(): String {
        val identityArgs = arrayOfNulls<Any>(1)
        val dispatchArgs = arrayOfNulls<Any>(1)
        val toolbarState = scaffoldState.aNE()
        identityArgs[0] = toolbarState
        dispatchArgs[0] = toolbarState
        // Resolved through the reflective dispatcher, keyed by the identity hash of the toolbar state
        val alpha = ReflectiveInvoker.dispatch(
            dispatchArgs, -1534441486, 1534441486,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, *identityArgs) as Int
        ) as Float
        // A result of 0.005 shows the view model's title, while 0.01 or more, such as 0.5, gives
        // an empty title.
        return if (alpha < 0.01F) fragment.viewModel.title() else ""
    }
}
