package sg.zentanix.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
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
import sg.zentanix.model.DialogType
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class NavCompCustomDialogFragmentTest {

    @Test
    fun positiveButtonHandsResult33BackAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.graph = nav.createGraph(startDestination = 1) {
            fragment<Fragment>(1)
            dialog<NavCompCustomDialogFragment>(R.id.navCompCustomDialogFragment)
            action(R.id.action_global_navCompCustomDialogFragment) { destinationId = R.id.navCompCustomDialogFragment }
        }
        ShadowLooper.idleMainLooper()
        nav.navigate(R.id.navCompCustomDialogFragment, NavCompCustomDialogFragmentArgs(
            dialogTitle = "Leave?", contentText = "Your changes are lost", positiveText = "Leave",
            negativeText = "Stay", ownFragmentTag = "LEAVE_TAG", dialogType = DialogType.GENERIC.id).toBundle())
        ShadowLooper.idleMainLooper()
        val dialogFragment = host.childFragmentManager.fragments.filterIsInstance<NavCompCustomDialogFragment>().single()
        val dialog = dialogFragment.requireDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(NavCompCustomDialogFragmentResult("LEAVE_TAG", 33, null, null),
            nav.currentBackStackEntry!!.savedStateHandle.get<NavCompCustomDialogFragmentResult>("DIALOG_ACTION"))
        assertEquals(1, nav.currentDestination!!.id)
    }

    @Test
    fun graphActionCarriesTheWholeArgumentsAndNegativeGives22() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.graph = nav.createGraph(startDestination = 1) {
            fragment<Fragment>(1)
            dialog<NavCompCustomDialogFragment>(R.id.navCompCustomDialogFragment)
            action(R.id.action_global_navCompCustomDialogFragment) { destinationId = R.id.navCompCustomDialogFragment }
        }
        ShadowLooper.idleMainLooper()
        nav.navigate(o.NavCompCustomDialogFragmentDirections.ActionGlobalNavCompCustomDialogFragment(
            sg.zentanix.model.NavComponentCustomDialogFragmentArguments.GenericDialog(
                dialogTitle = "Error", contentText = "No network", positiveText = "Retry", negativeText = "Cancel",
                ownFragmentTag = "NET_TAG")))
        ShadowLooper.idleMainLooper()
        val dialogFragment = host.childFragmentManager.fragments.filterIsInstance<NavCompCustomDialogFragment>().single()
        (dialogFragment.requireDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(NavCompCustomDialogFragmentResult("NET_TAG", 22, null, null),
            nav.currentBackStackEntry!!.savedStateHandle.get<NavCompCustomDialogFragmentResult>("DIALOG_ACTION"))
    }
}
