package sg.zentanix.fragment

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import o.QrScanDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.sp.R
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.ChallengeState
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The transaction-signing screens, opened as a scanned transaction QR code opens them (the QR scan's
 * ActionTxnSign into transactionsigningQrNavGraph), injected by the app's fragment graph, their
 * shared view model from the view-model graph, scoped to the graph around both screens.
 */
@RunWith(RobolectricTestRunner::class)
class TSSigningScreensTest {
    init {
        // the dashboard's view model (the screens' activity view model) sits over the MyInfo cache,
        // here Room's in-memory form (SQLCipher does not load on the JVM)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
    }

    private val txnSign = QrScanDirections.ActionTxnSign("https://partner.example/txn?sign_ref=t-1")

    // As it starts, the consent screen asks the app's signing helper, a class named only in hidden
    // form, whether the app is set up, and stops there before any challenge is requested; its content
    // asks the same in an effect of its own (through the hidden-class loader), which fails too, uncaught.
    @Test
    fun aTransactionRequestStopsAtTheHiddenSetUpCheck() {
        val screen = TSAuthenticationFragment()
        val (failure, effect) = opening(screen, R.id.actionQrScanCameraXFragmentToTransactionsigningQrNavGraph)
        assertTrue(failure.toString(), generateSequence(failure) { it.cause }.any { "named only in hidden form" in it.message.orEmpty() })
        assertTrue(effect.toString(), generateSequence(effect) { it.cause }.any { it is ClassNotFoundException && "hidden class name" in it.message.orEmpty() })
        assertEquals(ChallengeState.NOT_STARTED, screen.viewModel.getChallengeResult().first)
    }

    // The consent screen's action leads to the verifying screen, which reads the signing's state,
    // kept by a program held in hidden form whose table is not in this tree: it stops there.
    @Test
    fun theVerifyingScreenStopsAtTheHiddenSignState() {
        val screen = TSVerifyingFragment()
        val (failure, _) = opening(screen, R.id.actionQrScanCameraXFragmentToTransactionsigningQrNavGraph,
            R.id.actionTSAuthenticationFragmentToTSVerifyingFragment, waitForEffect = false)
        assertTrue(failure.toString(), generateSequence(failure) { it.cause }.any { it is UninitializedPropertyAccessException && "keyTable" in it.message.orEmpty() })
    }

    // The revoked-certificate dialog's renew goes to the signing welcome and pops the graph around
    // both transaction screens, and with it their shared view model's sign state.
    @Test
    fun renewingARevokedCertificateLeavesTheTransactionGraph() {
        val screen = TSVerifyingFragment()
        opening(screen, R.id.actionQrScanCameraXFragmentToTransactionsigningQrNavGraph,
            R.id.actionTSAuthenticationFragmentToTSVerifyingFragment, waitForEffect = false)
        val nav = NavHostFragment.findNavController(screen)

        screen.handleDialogClick("NCA_CERT_REVOKED_TAG", PopUpClickType.POSITIVE())

        assertEquals(R.id.dsWelcomeFragment, nav.currentDestination?.id)
        assertTrue(runCatching { nav.getBackStackEntry(R.id.authentication_flow) }.isFailure)
    }

    /** Opens [screen] through the actions [at] from the QR scan; gives the opening's failure and the first uncaught one. */
    private fun opening(screen: Fragment, vararg at: Int, waitForEffect: Boolean = true): Pair<Throwable?, Throwable?> {
        val uncaught = LinkedBlockingQueue<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            val failure = runCatching {
                openOnMainGraph(screen, R.id.qrScanCameraXFragment, *at, args = txnSign.arguments)
            }.exceptionOrNull()
            var effect: Throwable? = null
            val end = System.currentTimeMillis() + 60_000
            while (waitForEffect && effect == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                effect = uncaught.poll(20, TimeUnit.MILLISECONDS)
            }
            (screen.view as? ComposeView)?.disposeComposition()
            shadowOf(Looper.getMainLooper()).idle()
            return failure to effect
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
