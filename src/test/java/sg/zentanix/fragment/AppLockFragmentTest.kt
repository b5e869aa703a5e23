package sg.zentanix.fragment

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R
import java.time.Duration

/** Hosts the lock screen with the fragment component the app's graph gives: its view models come from ViewModelGraph. */
class AppLockHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val app get() = (application as NdiApplication).generatedComponent() as AppComponent

    private inner class Component : FragmentComponent, GeneratedComponent, AppLockFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint {
        override fun injectAppLockFragment(appLockFragment: AppLockFragment) {}
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelGraph.viewModelKeys(), ViewModelGraph.Builder(app))
    }

    private val component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
            override fun build(): FragmentComponent = Component()
        }
    }

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
class AppLockFragmentTest {
    /** The graph's navigators, keeping the back stack without showing the screens. */
    @Navigator.Name("fragment")
    private class Screens(context: Context, fm: FragmentManager) : FragmentNavigator(context, fm, 0) {
        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
            entries.forEach { state.push(it) }
    }
    @Navigator.Name("dialog")
    private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    private fun open(locked: Int): Pair<AppLockHost, NavHostController> {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<NdiApplication>()
        (app.generatedComponent() as AppComponent).preferences.edit().putInt("APP_LOCKED", locked).commit()
        val host = Robolectric.buildActivity(AppLockHost::class.java).setup().get()
        val screen = AppLockFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val navController = NavHostController(host).apply {
            navigatorProvider.addNavigator(Screens(host, host.supportFragmentManager))
            navigatorProvider.addNavigator(Dialogs())
            graph = navInflater.inflate(R.navigation.main_nav_graph).also { it.setStartDestination(R.id.appLockFragment) }
        }
        Navigation.setViewNavController(screen.requireView(), navController)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return host to navController
    }

    // A locked app shows the lock and its reset button, which leads to the app reset.
    @Test
    fun lockedAppShowsTheLockAndResetLeadsToTheAppReset() {
        val (host, navController) = open(locked = 1)
        val nodes = composeNodes(host.window.decorView)
        val reset = host.getString(R.string.appLockResetButton)
        assertTrue(nodes.texts().containsAll(listOf(host.getString(R.string.appLockTitle), reset)))

        nodes.click(reset)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.resetAppFragment, navController.currentDestination!!.id)
    }

    // With no lock left, the screen goes on to the dashboard and closes.
    @Test
    fun noLockLeftOpensTheDashboard() {
        val (host, _) = open(locked = 0)
        // The lock state comes from the timer's IO job: the looper runs until the screen has gone on.
        val end = System.currentTimeMillis() + 60_000
        while (!host.isFinishing && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val next = shadowOf(host).nextStartedActivity
        assertEquals("sg.zentanix.activity.DashBoardActivity", next.component!!.className)
        assertTrue(host.isFinishing)
    }
}
