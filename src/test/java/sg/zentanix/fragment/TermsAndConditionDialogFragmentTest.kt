package sg.zentanix.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class TermsAndConditionDialogFragmentTest {

    /** Accepting the terms hands 33 back to the screen below under the dialog's tag, and closes. */
    @Test
    fun acceptHandsResult33BackAndCloses() {
        val activity = Robolectric.buildActivity(o.NavHostActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.graph = nav.createGraph(startDestination = 1) {
            fragment<Fragment>(1)
            dialog<TermsAndConditionDialogFragment>(R.id.termsAndConditionDialogFragment)
        }
        ShadowLooper.idleMainLooper()
        nav.navigate(R.id.termsAndConditionDialogFragment, bundleOf(
            "ownFragmentTag" to "TERMS_TAG", "positiveText" to "Accept", "cancelable" to false,
            "cancelableOnOutsideTouch" to false, "fragmentResultApi" to false))
        ShadowLooper.idleMainLooper()

        val terms = host.childFragmentManager.fragments.filterIsInstance<TermsAndConditionDialogFragment>().single()
        (terms.requireDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(NavCompCustomDialogFragmentResult("TERMS_TAG", 33),
            nav.currentBackStackEntry!!.savedStateHandle.get<NavCompCustomDialogFragmentResult>("DIALOG_RESULT"))
        assertEquals(1, nav.currentDestination!!.id)
    }
}
