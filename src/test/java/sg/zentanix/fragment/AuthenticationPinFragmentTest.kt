package sg.zentanix.fragment

import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sg.zentanix.activity.InitializationActivity

@RunWith(RobolectricTestRunner::class)
class AuthenticationPinFragmentTest {
    // The login PIN screen, added to the app's own activity, is injected by the app's fragment
    // graph (the shared local-authentication pass, its click check); its view ends where it asks
    // the app's view-model graph for its view model, whose class fails to initialise on the
    // emptied program table, as the code does.
    @Test
    fun theGraphInjectsItAndItStopsAtItsViewModel() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val activity = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
        val screen = AuthenticationPinFragment()
        val failure = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        }.exceptionOrNull()

        assertSame((app.generatedComponent() as AppComponent).localAuthManager, screen.localAuthManager)
        assertNotNull(screen.inHumanClickDetectorUseCase)
        // (the first ask fails in the class's initialiser; a later one in the same test JVM finds
        // the class failed already)
        val chain = generateSequence(failure) { it.cause }.toList()
        assertTrue(failure.toString(), chain.any {
            it is ExceptionInInitializerError && it.cause is ArrayIndexOutOfBoundsException ||
                it is NoClassDefFoundError && it.message.orEmpty().contains("Could not initialize class sg.zentanix.viewModel.AuthenticationPinFragmentViewModel")
        })
    }
}
