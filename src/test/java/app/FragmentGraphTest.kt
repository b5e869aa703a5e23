package app

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sg.zentanix.activity.InitializationActivity
import sg.zentanix.fragment.AppLockFragment
import sg.zentanix.fragment.PinVerifyFragment
import sg.zentanix.viewModel.AppLockFragmentViewModel

@RunWith(RobolectricTestRunner::class)
class FragmentGraphTest {
    // A Hilt fragment added to the app's own activity gets its graph from the activity's: its view
    // model (which takes the app's preferences) comes from the app's view-model graph.
    @Test
    fun theLockScreenAddedToTheLauncherGetsItsViewModelFromTheAppsGraph() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        (app.generatedComponent() as AppComponent).preferences.edit().putInt("APP_LOCKED", 1).commit()
        val activity = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
        val screen = AppLockFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val graph = screen.generatedComponent() as FragmentGraph
        assertSame(activity.generatedComponent(), graph.activityGraph)
        ViewModelProvider(screen)[AppLockFragmentViewModel::class.java]
    }

    // The PIN check screen is injected by the same graph: the app's one local-authentication pass
    // and UEN state, and its own click check.
    @Test
    fun thePinScreenGetsTheAppsSharedPass() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val activity = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
        val screen = PinVerifyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val graph = app.generatedComponent() as AppComponent
        assertSame(graph.localAuthManager, screen.localAuthManager)
        assertSame(graph.uenState, screen.uenStateFlow)
        assertNotNull(screen.inHumanClickDetectorUseCase)
    }
}
