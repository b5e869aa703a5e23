package sg.zentanix.fragment

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import common.NavigationDispatcher
import common.NavigationEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class SimpleWebViewFragmentTest {

    /** The graph's fragment navigator, keeping the back stack; the screen is started on the entry's arguments. */
    @Navigator.Name("fragment")
    private class Screens(context: Context, fm: FragmentManager) : FragmentNavigator(context, fm, 0) {
        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
            entries.forEach { state.push(it) }
    }
    @Navigator.Name("dialog")
    private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    // In the app's navigation host activity, whose fragment graph injects the screen.
    @Test
    fun opensTheUrlItIsGivenWithItsAddressAsTitle() {
        val host = Robolectric.buildActivity(o.NavHostActivity::class.java).setup().get()
        val navController = NavHostController(host).apply {
            navigatorProvider.addNavigator(Screens(host, host.supportFragmentManager))
            navigatorProvider.addNavigator(Dialogs())
            graph = navInflater.inflate(R.navigation.main_nav_graph)
        }
        val url = "https://www.example.com/help"
        NavigationDispatcher.dispatch(navController, NavigationEvent.NavigateTo(
            args = SimpleWebViewFragmentArgs(url, showLockIcon = true, useOwnToolbar = true, useUrlAsTitle = true)))
        assertEquals(R.id.simpleWebViewFragment, navController.currentDestination!!.id)

        val screen = SimpleWebViewFragment().apply { arguments = navController.currentBackStackEntry!!.arguments }
        Navigation.setViewNavController(host.findViewById<android.view.View>(android.R.id.content)!!, navController)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = screen.requireView()
        assertEquals(url, shadowOf(view.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
        assertEquals("  www.example.com", view.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
    }

    // Turned while its page shows (loaded), the screen shows that page again from its saved web
    // state: a restored pageLoaded keeps it from loading the address anew.
    @Test
    fun aTurnedScreenShowsItsPageAgain() {
        val url = "https://www.example.com/help"
        val controller = Robolectric.buildActivity(o.NavHostActivity::class.java).setup()
        val screen = SimpleWebViewFragment().apply { arguments = SimpleWebViewFragmentArgs(url).toBundle() }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val web = screen.requireView().findViewById<WebView>(R.id.webView)!!
        // The device's web view keeps the page in its history and tells the screen's client it finished.
        shadowOf(web).pushEntryToHistory(url)
        web.webViewClient.onPageFinished(web, url)

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val again = controller.get().supportFragmentManager.fragments.filterIsInstance<SimpleWebViewFragment>().single()
        assertEquals(url, shadowOf(again.requireView().findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
    }

    // Come back to from another screen after its page showed (loaded), the screen's view is made
    // anew, with a web view of its own: the address is loaded into it again.
    @Test
    fun aScreenComeBackToLoadsItsPageIntoItsNewView() {
        val url = "https://www.example.com/help"
        val host = Robolectric.buildActivity(o.NavHostActivity::class.java).setup().get()
        val screen = SimpleWebViewFragment().apply { arguments = SimpleWebViewFragmentArgs(url).toBundle() }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val web = screen.requireView().findViewById<WebView>(R.id.webView)!!
        web.webViewClient.onPageFinished(web, url)

        host.supportFragmentManager.beginTransaction().detach(screen).commitNow()
        host.supportFragmentManager.beginTransaction().attach(screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(screen.requireView().findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
    }
}
