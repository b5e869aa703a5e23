package sg.zentanix.fragment

import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import common.HtmlTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /** The message's terms link (its href the screen's "Terms of use") opens the terms page, with that title. */
    @Test
    fun theTermsLinkOpensTheTermsPage() {
        val below = Fragment()
        val nav = openOnMainGraph(below, R.id.homeFragment, R.id.termsAndConditionDialogFragment, showDialogs = true,
            args = bundleOf("ownFragmentTag" to "TERMS_TAG", "positiveText" to "Accept", "cancelable" to false,
                "cancelableOnOutsideTouch" to false, "fragmentResultApi" to false))
        val terms = below.parentFragmentManager.fragments.filterIsInstance<TermsAndConditionDialogFragment>().single()
        val message = terms.requireDialog().findViewById<HtmlTextView>(R.id.messageText)!!
        val links = (message.text as Spanned).let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).map { t.subSequence(t.getSpanStart(it), t.getSpanEnd(it)).toString() to it } }
        assertTrue(links.toString(), links.map { it.first } == listOf("Terms of use", "Privacy statement"))
        links.first().second.onClick(message)
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.simpleWebViewFragment, nav.currentDestination!!.id)
        val page = SimpleWebViewFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("https://www.portal.example/home/ui/terms-of-use" to "Terms of use", page.filePath to page.titleText)
    }
}
