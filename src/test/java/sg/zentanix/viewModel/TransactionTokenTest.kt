package sg.zentanix.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import com.nimbusds.jose.JOSEException
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import o.SigningStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.model.TSAuthTokenPayload
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.ChallengeState
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.DocumentType

/**
 * A transaction-signing request's token (the signing view model's challenge read, against the
 * signing stand-in at the setting ndi.spm.url): it is read only once its signature checks with the
 * server's DS/TS key set, and its payload is kept for the consent screen.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionTokenTest {
    private val server = SigningStandIn("Tan Ah Kow").start()
    private val stranger = SigningStandIn("Tan Ah Kow").start()
    private val setting = System.getProperty("ndi.spm.url")
    private val handle = SavedStateHandle()
    private val viewModel = run {
        System.setProperty("ndi.spm.url", server.baseUrl())
        val component = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        ViewModelGraph(component, handle).getHiltViewModelMap()
            .getValue(DSAuthenticationFragmentViewModel::class.java).get() as DSAuthenticationFragmentViewModel
    }
    private val now = System.currentTimeMillis() / 1000
    private val claims = mapOf("txn_id" to "T-100", "sign_ref" to "t-1", "txn_hash" to "aGFzaA", "txn_instructions" to "Pay 10.00 to ACME",
        "req_type" to "txn", "exp" to now + 300, "iat" to now, "client_name" to "ACME Bank", "nonce" to "n-1", "client_fqdn" to "bank.example")

    @After
    fun tearDown() {
        if (setting == null) System.clearProperty("ndi.spm.url") else System.setProperty("ndi.spm.url", setting)
        server.stop()
        stranger.stop()
    }

    private fun read(url: String) = runCatching {
        runBlocking { viewModel.fetchChallengeToken(url, DocumentType.Transaction, "823-t") }
    }.exceptionOrNull()

    @Test
    fun aTransactionTokenIsReadOnlyWithTheServersSignature() {
        assertEquals(null, read(server.transaction(claims)))
        assertEquals(ChallengeState.CHALLENGE_JWT_VERIFY_SUCCESS, viewModel.getChallengeResult().first)
        val payload = handle.get<TSAuthTokenPayload>("KEY_CHALLENGE_PAYLOAD")!!
        assertEquals("Pay 10.00 to ACME" to "bank.example", payload.txn_instructions to payload.client_fqdn)

        // signed with a key the server does not publish (under another key id, or under the
        // server's): refused, nothing new kept
        handle.remove<Any>("KEY_CHALLENGE_PAYLOAD")
        assertTrue(read(stranger.transaction(claims)) is JOSEException)
        val forged = File.createTempFile("txn", ".jwt").apply { deleteOnExit() }
        forged.writeText(URL(server.transaction(claims)).readText().substringBeforeLast('.') + "." +
            URL(stranger.transaction(claims)).readText().substringAfterLast('.'))
        assertTrue(read(forged.toURI().toString()) is JOSEException)
        assertEquals(null, handle.get<Any>("KEY_CHALLENGE_PAYLOAD"))

        // without client_fqdn the payload takes its default, a hidden string, and fails there
        val hidden = read(server.transaction(claims - "client_fqdn"))
        assertTrue(hidden.toString(), generateSequence(hidden) { it.cause }.any { "hidden string" in it.message.orEmpty() })
        assertEquals(null, handle.get<Any>("KEY_CHALLENGE_PAYLOAD"))
    }
}
