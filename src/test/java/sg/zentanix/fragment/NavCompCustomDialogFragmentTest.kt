package sg.zentanix.fragment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsService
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun aLinkInAnHtmlMessageOpensTheFeedbackFormInACustomTab() {
        // A browser that offers Custom Tabs (its service, which the dialog binds, not bound here).
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.browser.example"; name = "Browser" } })
        packages.addResolveInfoForIntent(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("com.browser.example"),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.browser.example"; name = "Tabs" } })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.graph = nav.createGraph(startDestination = 1) {
            fragment<Fragment>(1)
            dialog<NavCompCustomDialogFragment>(R.id.navCompCustomDialogFragment)
        }
        ShadowLooper.idleMainLooper()
        nav.navigate(R.id.navCompCustomDialogFragment, NavCompCustomDialogFragmentArgs(
            dialogTitle = "Feedback", contentText = "Tell us <a href=\"https://www.app.example/feedback\">here</a>",
            positiveText = "Close", ownFragmentTag = "FEEDBACK_TAG", dialogType = DialogType.GENERIC.id, isHtmlText = true).toBundle())
        ShadowLooper.idleMainLooper()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<NavCompCustomDialogFragment>().single().requireDialog()
        val message = dialog.requireViewById<TextView>(R.id.md_text_message)
        (message.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(message) }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("https://links.example/feedback-form"), started.data)
        assertEquals("com.browser.example", started.`package`)
    }
}
