package sg.zentanix.fragment

import androidx.core.os.bundleOf
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class DSAuthenticationFragmentTest {
    init {
        // the dashboard's view model (the screen's activity view model) sits over the MyInfo cache,
        // here Room's in-memory form (SQLCipher does not load on the JVM)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
    }

    // A document signing request (main_nav_graph's digital_signing_navigation, the screen injected by
    // the app's fragment graph, its view model from the view-model graph, scoped to that graph): as it
    // starts, the screen asks whether signing is set up of a class named only in hidden form, so it
    // stops there, as the code does without it, before any challenge is requested.
    @Test
    fun aSigningRequestStopsAtTheHiddenSetUpCheckAsItStarts() {
        val failure = runCatching {
            openOnMainGraph(DSAuthenticationFragment(), R.id.homeFragment, R.id.digitalSigningOnboardingNavigation,
                R.id.digital_signing_navigation, args = bundleOf("signRef" to "https://partner.example/sign?ref=r-1"))
        }.exceptionOrNull()
        val causes = generateSequence(failure) { it.cause }.toList()
        assertTrue(causes.toString(), causes.any { it is ClassNotFoundException && "hidden class name" in it.message.orEmpty() })
    }
}
