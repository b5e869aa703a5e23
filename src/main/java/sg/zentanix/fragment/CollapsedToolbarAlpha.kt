/*
 * Yields a Float on each call. It takes the toolbar state from scaffoldState and passes it to
 * ReflectiveInvoker.dispatch with two fixed numbers and that state's identity hash code. The
 * result is cast to Float, so any other return type throws.
 */
package sg.zentanix.fragment

import common.ReflectiveInvoker
import o.aPm

class CollapsedToolbarAlpha(private val scaffoldState: aPm) :
    Function0<Float> {
    override fun invoke(): Float {
        val identityArgs = arrayOfNulls<Any>(1)
        val dispatchArgs = arrayOfNulls<Any>(1)
        val toolbarState = scaffoldState.aNE()
        identityArgs[0] = toolbarState
        dispatchArgs[0] = toolbarState
        // Resolved through the reflective dispatcher, keyed by the identity hash of the toolbar state
        return ReflectiveInvoker.dispatch(
            dispatchArgs, -1534441486, 1534441486,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, *identityArgs) as Int
        ) as Float
    }
}
