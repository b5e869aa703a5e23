/*
 * PopUpTo configuration that marks the target destination inclusive, so it is popped as well.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.PopUpToBuilder

internal object SetHandledAction : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
