package sg.zentanix.fragment

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import sg.zentanix.db.SecureMyInfoDB
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import o.LocalAuthManager.AuthDetail
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R
import sg.zentanix.viewModel.RemoteAuthFragmentViewModel.RemoteAuthState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RemoteAuthFragmentTest {
    init {
        // the dashboard's view model (the screen's activity view model) sits over the MyInfo cache,
        // here Room's in-memory form (SQLCipher does not load on the JVM)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
    }

    // A remote login request opened on main_nav_graph: the screen is injected by the app's fragment
    // graph, gets its view model from the app's view-model graph and asks for the request; the
    // request's token ids and the consent's user header are both read from the user's secure
    // preferences, whose store is a class named only in hidden form, so the read ends in the
    // fetch handler's failure and the consent stops as it first composes, as the code does.
    @Test
    fun itAsksForTheRequestAndStopsAtTheHiddenUserPreferences() {
        val screen = RemoteAuthFragment()
        val failure = runCatching {
            openOnMainGraph(screen, R.id.homeFragment, R.id.remote_auth_fragment,
                args = RemoteAuthFragmentArgs("http://127.0.0.1:9/remote-auth/r-1", false).toBundle())
        }.exceptionOrNull()

        assertNotNull(screen.localAuthManager)
        val chain = generateSequence(failure) { it.cause }.toList()
        assertTrue(failure.toString(), chain.any { it is ClassNotFoundException && it.message!!.startsWith("hidden class name") })
        val end = System.currentTimeMillis() + 60_000
        while (screen.viewModel.getRequestState().first != RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED, screen.viewModel.getRequestState().first)
        assertEquals(screen.getString(R.string.remote_auth_generic_error_message), screen.viewModel.getRequestState().second)
    }

    // Approving asks the PIN check (request 1203); a passed check's answer reaches the screen's
    // collector (RemoteAuthResultCollector), which marks the request authenticated and the consent
    // given before sending it (the consent was not read here, so nothing goes out).
    @Test
    fun aPassedPinCheckApprovesTheRequest() {
        val screen = RemoteAuthFragment()
        runCatching {
            openOnMainGraph(screen, R.id.homeFragment, R.id.remote_auth_fragment,
                args = RemoteAuthFragmentArgs("http://127.0.0.1:9/remote-auth/r-2", false).toBundle())
        }
        val nav = screen.findNavController()
        screen.gotoPinEntry(1203)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.pinVerifyFragment, nav.currentDestination?.id)

        nav.popBackStack()
        screen.parentFragmentManager.setFragmentResult(PinVerifyFragment.getCheckPinRequestKey(1203),
            Bundle().apply { putBoolean("FRAGMENT_RESULT", true) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, screen.giveConsent)
        assertEquals(AuthDetail.AUTHENTICATED to 1203, screen.viewModel.getAuthDetail())
    }

    // A consent refused with a 500 is sent again once; when the retry is refused with a 500 too, the
    // dialog is the final one (its OK leaves the screen), not another retry.
    @Test
    fun aConsentRefusedTwiceWith500EndsInTheFinalMessage() {
        val screen = RemoteAuthFragment()
        runCatching {
            openOnMainGraph(screen, R.id.homeFragment, R.id.remote_auth_fragment,
                args = RemoteAuthFragmentArgs("http://127.0.0.1:9/remote-auth/r-3", false).toBundle())
        }
        val dialog = mutableStateOf(DialogState())
        screen.dialogState = dialog
        screen.showDialog = mutableStateOf(false)
        screen.giveConsent = true

        screen.handleDialogCallback("REMOTE_AUTH_500_DIALOG_TAG", PopUpClickType.POSITIVE())
        screen.remoteAuth500ErrorDialog(null)

        assertEquals(screen.getString(R.string.remote_auth_500_final_message), dialog.value.contentText)
    }
}
