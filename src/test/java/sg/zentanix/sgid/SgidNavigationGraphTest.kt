package sg.zentanix.sgid

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sgid.fragment.SgidRequestAuthorisationFragmentArgs

@RunWith(RobolectricTestRunner::class)
class SgidNavigationGraphTest {

    /** Stands for the fragment and dialog navigators, which need a host; the graph only names them. */
    private open class Destinations : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }
    @Navigator.Name("fragment") private class Fragments : Destinations()
    @Navigator.Name("dialog") private class Dialogs : Destinations()

    private fun graph(): NavGraph {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(Fragments())
            addNavigator(Dialogs())
        }
        return NavInflater(ApplicationProvider.getApplicationContext<Context>(), provider).inflate(R.navigation.sgid_navigation)
    }

    @Test
    fun theRequestFlowRunsFromTheRequestThroughTheTermsToSending() {
        val graph = graph()
        assertEquals(R.id.sgid_navigation, graph.id)
        assertEquals(R.id.SgidRequestAuthorisationFragment, graph.startDestinationId)

        val request = graph.findNode(R.id.SgidRequestAuthorisationFragment)!!
        assertEquals(R.id.SgidTermsAndConditionsFragment,
            request.getAction(R.id.action_SgidRequestAuthorisationFragment_to_SgidTermsAndConditionsFragment)!!.destinationId)
        val terms = graph.findNode(R.id.SgidTermsAndConditionsFragment)!!
        assertEquals(R.id.sgidRequestSendingFragment,
            terms.getAction(R.id.action_SgidTermsAndConditionsFragment_to_sgidRequestSendingFragment)!!.destinationId)
        assertEquals(R.id.SgidRequestSuccessFragment, graph.findNode(R.id.sgidRequestSendingFragment)!!
            .getAction(R.id.action_sgidRequestSendingFragment_to_sgidRequestSuccessFragment)!!.destinationId)
        assertEquals(R.id.sgidResetFragment, graph.findNode(R.id.sgidResetFragment)!!.id)

        // A request opened without arguments reads as a scanned request with no id yet.
        val args = SgidRequestAuthorisationFragmentArgs.fromBundle(request.addInDefaultArgs(null) ?: Bundle())
        assertEquals(false, args.openInMobile)
        assertNull(args.requestId)
    }
}
