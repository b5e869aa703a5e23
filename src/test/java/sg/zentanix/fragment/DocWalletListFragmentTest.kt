package sg.zentanix.fragment

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sg.zentanix.sp.R
import sg.zentanix.viewModel.DocWalletListViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DocWalletListFragmentTest {
    // The list's loading spinner turns without end; with the device's animations off (its "remove
    // animations" setting) it stops after its first frame, so each move of the clock ends.
    @Before
    fun setUp() {
        animationsOff()
    }

    // The document list, opened on main_nav_graph with its view model from the app's view-model
    // graph, loads once the user has passed the authentication it asks for: its cache's key and the
    // server's token are both asked of hidden classes, so the load fails there and the screen shows
    // the list's error (882-L001 or 882-L002, whichever failure comes first) in its dialog. The test
    // ends only once both of the load's jobs (the cache's and the server's) have ended too, so
    // nothing it started fails after it (the app's crash handler would end the test VM).
    @Test
    fun onceAuthenticatedTheLoadStopsAtTheHiddenKeyAndShowsItsError() {
        biometricLogin(true)
        val screen = DocWalletListFragment()
        openOnMainGraph(screen, R.id.homeFragment, R.id.docWalletListFragment)
        screen.authenticatedState()
        val load = ViewModelProvider(screen)[DocWalletListViewModel::class.java].viewModelScope.coroutineContext.job
        val end = System.currentTimeMillis() + 60_000
        // The screen composes only while the main looper runs; its dialog host clears the error as it
        // composes, which must not race a job's write of it, so the jobs end (errors set) first.
        while (load.children.any() && System.currentTimeMillis() < end) Thread.sleep(20)
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            texts = ShadowDialog.getShownDialogs().flatMap { dialog -> dialog.window?.decorView?.let(::shownTexts).orEmpty() }
            if (texts.any { "882-L00" in it } && load.children.none { it.isActive }) break
        }
        assertTrue(texts.toString(), texts.any { "882-L001" in it || "882-L002" in it })
        assertTrue("the load's background work is still running", load.children.none { it.isActive })
    }
}
