package sg.zentanix.fragment

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sp.R

/** The design system's demo screen, opened as the graphs' composeFragment (the app's fragment graph injects it). */
@RunWith(RobolectricTestRunner::class)
class ComposeFragmentTest {

    // The kit's scaffold shows its title over the consent drawer of its sample service.
    @Test
    fun showsTheScaffoldAndTheConsentDrawer() {
        val screen = ComposeFragment()
        openOnMainGraph(screen, R.id.homeFragment, R.id.composeFragment)
        val texts = composeNodes(screen.requireView()).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Appbar title", "Service Name")))
    }
}
