package sg.zentanix.fragment

import kotlin.Lazy
import o.Hi
import o.NavBackStackEntryKt

class NavGraphViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<*>
) : Function0<Hi> {
    /**
     * Going through the Lazy defers resolving the back-stack entry until the first call.
     */
    override fun invoke(): Hi =
        NavBackStackEntryKt.entryOf(backStackEntryDelegate).viewModelStore
}
