package sg.zentanix.fragment

import kotlin.Lazy
import o.Hp
import o.NavBackStackEntryKt

class NavGraphCreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<*>
) : Function0<Hp> {
    /**
     * Nothing is resolved at construction; the entry is read only when invoked.
     */
    override fun invoke(): Hp =
        NavBackStackEntryKt.entryOf(backStackEntryDelegate).defaultViewModelCreationExtras
}
