package sg.zentanix.sgnotify.fragment

import o.LambdaBase
import o.NoArgFunction
import o.ViewClickListener

/**
 * Lazily builds the click listener used by the fragment's CTA buttons.
 */
internal class InboxCtaActionsDialogFragmentCtaOnClickListener2(
    private val fragment: InboxCtaActionsDialogFragment
) : LambdaBase(0), NoArgFunction<ViewClickListener> {

    /**
     * Each call builds a new listener bound to this fragment; callers wanting one instance must
     * keep it.
     */
    override fun invoke(): ViewClickListener {
        return ViewClickListener(CtaClickAction(fragment))
    }
}
