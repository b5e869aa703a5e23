package sg.zentanix.fragment

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import o.NavHostActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GovWalletFragmentTest {
    @Before
    fun setUp() = resetComposeMainDispatcher()

    // The government wallet, opened in the app's navigation host with its view model from the
    // app's view-model graph, loads until the user passes the authentication it asks for; then it
    // fetches the balances, which need the device credential from a store named only in hidden
    // form, so the fetch fails and the screen offers its error (885-B001) with a retry.
    @Test
    fun onceAuthenticatedTheFetchFailsAtTheHiddenCredentialAndOffersARetry() {
        biometricLogin(true)
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        val navController = navHost.navController
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.govWalletFragment) },
            null,
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(host.getString(R.string.loadingMessage) in composeNodes(host.window.decorView).texts())

        // The pass, as the base hands it on once the PIN or biometric check succeeds.
        navHost.childFragmentManager.fragments.filterIsInstance<GovWalletFragment>().single().authenticatedState()
        val end = System.currentTimeMillis() + 30_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            texts = ShadowDialog.getShownDialogs().flatMap { dialog -> dialog.window?.decorView?.let(::shownTexts).orEmpty() }
            if (texts.any { "885-B001" in it }) break
        }
        val retry = host.getString(R.string.retryButton)
        assertTrue(texts.toString(), texts.any { "885-B001" in it } && texts.any { it.equals(retry, ignoreCase = true) })
    }
}
