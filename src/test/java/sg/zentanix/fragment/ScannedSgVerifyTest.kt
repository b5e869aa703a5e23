package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import o.ConsentBuilder
import o.QrScanDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sp.R
import sg.zentanix.viewModel.SgVerifyFragmentViewModel
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState

/**
 * qrid: a scanned sgVerify code (the QR id screen's job, whose first-commit screens QrIdFragment and
 * QrId2Fragment are other versions of the sgVerify screen) goes by the scan screen's QR id actions
 * to the built sgVerify screen in its graph, with the code as its payload.
 */
@RunWith(RobolectricTestRunner::class)
class ScannedSgVerifyTest {
    private val component = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
    private val v1 = "https://app.singpass.gov.sg/sgverify?client_id=partner-1&state=s-1&callback=https%3A%2F%2Fpartner.example%2Fcb"
    private val v2 = "https://app.singpass.gov.sg/sgverify?v=2&client_id=partner-2&state=s-2&callback=https%3A%2F%2Fpartner.example%2Fcb" +
        "&qr_type=dynamic&signature_method=ES256&timestamp_expiry=2&timestamp_start=1&signature=sig"

    // The QR handler's moves for each version, as it makes them once its checks pass, from the scan
    // screen on the main graph: the sgVerify screen, inside sgVerifyNavGraph (its view model's scope).
    @Test
    fun eachVersionsMoveOpensTheSgVerifyScreenOnTheScannedCode() {
        val handler = ConsentBuilder(component.app, component.analytics)
        val navController = openOnMainGraph(Fragment(), R.id.qrScanCameraXFragment)
        for ((code, move) in listOf(
            v1 to QrScanDirections.ActionSgVerify(v1, false, false),
            v2 to QrScanDirections.ActionSgVerifyV2(v2, false, false),
        )) {
            val (type, matched) = handler.validateQrUrls(listOf(code))
            assertEquals(if (code == v1) 4 else 5, type)
            navController.navigate(move)
            val entry = navController.currentBackStackEntry!!
            assertEquals(R.id.sgVerifyFragment, entry.destination.id)
            assertEquals(R.id.sgVerifyNavGraph, entry.destination.parent!!.id)
            assertEquals(matched, SgVerifyFragmentArgs.fromBundle(entry.arguments!!).qrPayload)
            navController.popBackStack(R.id.qrScanCameraXFragment, false)
        }
        // without MyInfo the handler moves by its fixed number instead: the scan screen's own action to the notice
        assertEquals(R.id.sgVerifyUnavailableFragment, navController.currentDestination!!.getAction(2131362043)!!.destinationId)
    }

    // The rules that send a code there: a version-1 code needs its partner, session and return
    // address; a version-2 one its signature fields too; another version is refused. The code's
    // return address ("callback") becomes the session's, which its data is pushed to.
    @Test
    fun incompleteCodesAreRefusedAndTheCodesCallbackIsTheSessionsReturnAddress() {
        val handler = ConsentBuilder(component.app, component.analytics)
        val hint = "Scan the QR code on the QR login page."
        assertEquals(-2 to hint, handler.validateQrUrls(listOf(v1.substringBefore("&callback"))))
        assertEquals(-2 to hint, handler.validateQrUrls(listOf(v2.substringBefore("&signature=sig"))))
        assertEquals(-2 to hint, handler.validateQrUrls(listOf(v1.replace("?", "?v=3&"))))

        val online = component.networkState.value
        component.networkState.value = false
        val model = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
            .getValue(SgVerifyFragmentViewModel::class.java).get() as SgVerifyFragmentViewModel
        try {
            model.initialize(SgVerifyFragmentArgs.fromBundle(QrScanDirections.ActionSgVerify(v1, false, false).arguments), null, false)
            // offline, reading the partner ends at once in the failure the screen offers to retry
            val end = System.currentTimeMillis() + 60_000
            while (model.screenState() != ScreenState.SGVERIFY_GET_SCOPES_NETWORK_FAIL && System.currentTimeMillis() < end) Thread.sleep(20)
        } finally {
            component.networkState.value = online
        }
        assertEquals(ScreenState.SGVERIFY_GET_SCOPES_NETWORK_FAIL, model.screenState())
        assertEquals("partner-1" to "https://partner.example/cb", model.clientId to model.redirectUri)
        assertEquals("s-1", model.sessionId)
    }
}
