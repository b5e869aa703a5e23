package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import o.IK

class BackStackEntryProducer(
    private val fragment: Fragment,
    private val id: Int
):() -> NavBackStackEntry
{
    // Each invocation repeats the lookup by id; nothing is cached here.
    override fun invoke(): NavBackStackEntry  = IK.I(fragment).fV(id)
}
