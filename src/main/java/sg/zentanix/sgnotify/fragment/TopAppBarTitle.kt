package sg.zentanix.sgnotify.fragment

import o.aPm
import shared.ReflectiveInvoker

/**
 * Runs as a derivedStateOf calculation. Returning "" rather than null lets the screen hide the
 * title through isBlank.
 */
internal class TopAppBarTitle(
    private val scaffoldState: aPm,
    private val title: String
) : () -> String {

    override fun invoke(): String {
        return getTopAppBarTitle()
    }

    // The title is only shown while the toolbar progress is close to zero.
    fun getTopAppBarTitle(): String = if ((ReflectiveInvoker.call(
            arrayOf<Any?>(scaffoldState.jrd),
            -1534441486,
            1534441486,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, scaffoldState.jrd) as Int
        ) as Float) < 0.01f
    ) title else ""
}
