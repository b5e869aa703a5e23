/*
 * Zero-argument lambda that shows a progress dialog with a string resource message in the
 * fragment's child fragment manager under a fixed tag.
 */
package auth

import kotlin.jvm.internal.Lambda

internal class ShowProgressDialogLambda(private val credential: HelpdeskFragment) :
    Lambda<Any?>(0),
    () -> Any? {

    override fun invoke(): Any {
        ProgressDialogFragment.show(
            credential.childFragmentManager,
            "PROGRESS_DIALOG_TAG", null, credential.getString(2131952634)
        )
        return Unit
    }
}
