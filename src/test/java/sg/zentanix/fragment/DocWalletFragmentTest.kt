package sg.zentanix.fragment

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CompletableDeferred
import org.robolectric.Robolectric
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.SpmCdiTheme
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sg.zentanix.db.SecureDocWalletDB
import sg.zentanix.model.DocDetailsItem
import sg.zentanix.model.DocListItem
import sg.zentanix.model.DocMetadata
import sg.zentanix.model.DocQR
import sg.zentanix.sp.R
import sg.zentanix.viewModel.DocWalletViewModel
import java.time.Duration

// The document screen (DocWalletFragment) and its QR codes (DocWalletQrListFragment), opened on
// main_nav_graph's wallet graph, whose view model (DocWalletViewModel, from the app's view-model
// graph) both share. The cache stands on Room's in-memory builder (SQLCipher has no host build).
@RunWith(RobolectricTestRunner::class)
class DocWalletFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, SecureDocWalletDB::class.java).build()
    private var model: DocWalletViewModel? = null

    @Before
    fun setUp() {
        animationsOff()
        SecureDocWalletDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
    }

    // Nothing the screen started may run on after the test: its load has ended before the cache closes.
    @After
    fun tearDown() {
        model?.let { waitFor { it.viewModelScope.coroutineContext.job.children.none { job -> job.isActive } } }
        SecureDocWalletDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        db.close()
    }

    // Compose lays out what arrives after the first layout in the draw pass, which Robolectric's
    // legacy graphics never runs: the screen's compose view is asked for a layout as a device's next frame would.
    private fun waitFor(screen: androidx.fragment.app.Fragment? = null, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            (screen?.view as? androidx.compose.ui.platform.ComposeView)?.getChildAt(0)?.requestLayout()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return true
        }
        return false
    }

    private fun open(id: String): Pair<DocWalletFragment, androidx.navigation.NavController> {
        biometricLogin(true)
        val screen = DocWalletFragment()
        val nav = openOnMainGraph(screen, R.id.homeFragment, R.id.docWalletListFragment, R.id.docWalletGraph,
            args = DocWalletFragmentArgs("HealthCert", id).toBundle())
        screen.authenticatedState()
        model = ViewModelProvider(nav.getBackStackEntry(R.id.docWalletGraph))[DocWalletViewModel::class.java]
        return screen to nav
    }

    // A document read before (fresh, not expired) shows from the cache once the user has
    // authenticated; its button opens the QR list, which takes the online code for its online tab.
    @Test
    fun aCachedDocumentShowsAndOpensItsQrCodes() {
        val now = System.currentTimeMillis()
        runBlocking {
            db.getDao().replaceAll(listOf(DocListItem("A", "HealthCert", "PCR", "self", "valid", "Test result", now, "logo", "Health Ministry", 1, false, now + 86_400_000)))
            db.getDao().saveDocumentDetails(DocDetailsItem("A", "HealthCert", "PCR", "self", "valid", "Valid", "Test result", now, "logo",
                "Health Ministry", now, true, listOf(DocMetadata("Name", "Tan Ah Kow")),
                listOf(DocQR(type = "online", value = "https://verify.example/A", expiryDate = now + 3_600_000)),
                lastRefreshTime = now, isExpired = false, expiryDate = now + 86_400_000))
        }
        val (screen, nav) = open("A")
        assertTrue(waitFor(screen) { "Tan Ah Kow" in shownTexts(screen.requireView()) })
        assertTrue(shownTexts(screen.requireView()).containsAll(listOf("Test result", "Health Ministry", "Name")))

        composeNodes(screen.requireView()).click(app.getString(R.string.viewQrCode))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.docWalletQrListFragment, nav.currentDestination?.id)

        // The QR list, opened there, shares the document's view model: its online tab holds the code.
        val codes = DocWalletQrListFragment()
        screen.parentFragmentManager.beginTransaction().add(screen.id, codes).commitNow()
        codes.authenticatedState()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val (online, offline) = model!!.splitQrCodes()
        assertEquals(listOf("https://verify.example/A"), online.map { it.value })
        assertTrue(offline.isEmpty() && model!!.isQrLoading())
        // Its share menu (a test result's) hands on the text that points at the online code.
        DocQrListContent.invokeOnShareClicked(codes)
        val share = shadowOf(codes.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(app.getString(2132017470, "https://verify.example/A"), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    // With two online codes the QR list shows a row for each; a tapped row opens that code's detail.
    @Test
    fun aTappedQrRowOpensItsDetail() {
        val now = System.currentTimeMillis()
        fun code(value: String) = DocQR(type = "online", value = value, expiryDate = now + 3_600_000)
        runBlocking {
            db.getDao().replaceAll(listOf(DocListItem("D", "HealthCert", "PCR", "self", "valid", "Test result", now, "logo", "Health Ministry", 1, false, now + 86_400_000)))
            db.getDao().saveDocumentDetails(DocDetailsItem("D", "HealthCert", "PCR", "self", "valid", "Valid", "Test result", now, "logo",
                "Health Ministry", now, true, emptyList(), listOf(code("https://verify.example/D1"), code("https://verify.example/D2")),
                lastRefreshTime = now, isExpired = false, expiryDate = now + 86_400_000))
        }
        val (screen, _) = open("D")
        assertTrue(waitFor(screen) { model!!.splitQrCodes().first.size == 2 })
        val codes = DocWalletQrListFragment()
        screen.parentFragmentManager.beginTransaction().add(screen.id, codes).commitNow()
        codes.authenticatedState()
        assertTrue(waitFor(codes) { "Code 2" in shownTexts(codes.requireView()) })
        composeNodes(codes.requireView()).click("Code 2")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("https://verify.example/D2", (model!!.getQrScreen() as DocQrScreen.Detail).docQrViewData.value)
    }

    // The QR list with no code to show (opened before its document has loaded) shows the empty card with its picture;
    // a code too long for a QR image gives the card no image, rather than a failure.
    @Test
    fun qrListWithoutCodesShowsTheEmptyCard() {
        biometricLogin(true)
        val codes = DocWalletQrListFragment()
        val nav = openOnMainGraph(codes, R.id.homeFragment, R.id.docWalletListFragment, R.id.docWalletGraph, R.id.docWalletQrListFragment,
            args = DocWalletFragmentArgs("HealthCert", "C").toBundle())
        model = ViewModelProvider(nav.getBackStackEntry(R.id.docWalletGraph))[DocWalletViewModel::class.java]
        codes.authenticatedState()
        assertTrue(waitFor(codes) { app.getString(R.string.qr_list_empty) in shownTexts(codes.requireView()) })
        assertNull(runBlocking { codes.getQrImageBitmap("9".repeat(8000)) })
    }

    // Nothing cached: the document is asked of the server, whose token comes through hidden
    // classes, so the fetch stops there and the screen shows the wallet's error with its code.
    @Test
    fun anUncachedDocumentStopsAtTheHiddenTokenAndShowsItsError() {
        open("B")
        val texts = { ShadowDialog.getShownDialogs().flatMap { d -> d.window?.decorView?.let(::shownTexts).orEmpty() } }
        assertTrue(texts().toString(), waitFor { texts().any { "882-G001" in it } })
    }

    // A QR card shows a progress indicator while its code is drawn, then the code with its description.
    @Test
    fun qrCardShowsProgressThenItsDescribedCode() {
        resetComposeMainDispatcher()
        val drawn = CompletableDeferred<ImageBitmap?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SpmCdiTheme(darkTheme = false) {
                QrCodeCard(DocWalletQrListFragment.DocQrViewData("online", "A", System.currentTimeMillis() + 3_600_000, null, null, null, false),
                    DebouncedClickCallback(), false, { drawn.await() }, { false }, {}, {}, {})
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val nodes = { composeNodes(activity.window.decorView) }
        assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate })
        drawn.complete(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).asImageBitmap())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(nodes().any { app.getString(R.string.qrCodeDescription) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    }
}
