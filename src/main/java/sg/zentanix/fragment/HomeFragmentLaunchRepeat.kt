package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.GR
import o.Gt

internal suspend fun HomeFragment.launchToolbarTitle(
    fragment: Fragment,
    minActiveState: Gt.a
) {
    // Passes the view lifecycle, not the fragment's, so the title work follows the view.
    GR.e(fragment.viewLifecycleOwner.lifecycle, minActiveState) {
        collectToolbarTitle()
    }
}
