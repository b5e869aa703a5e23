package sg.zentanix.viewModel

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.fragment.ContactUsIssueTopic

@RunWith(RobolectricTestRunner::class)
class ContactUsFragmentViewModelTest {
    private fun viewModel(topic: ContactUsIssueTopic): ContactUsFragmentViewModel {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val graph = ViewModelGraph(app.generatedComponent() as AppComponent, SavedStateHandle(mapOf("issueTopic" to topic)))
        return graph.getHiltViewModelMap().getValue(ContactUsFragmentViewModel::class.java).get() as ContactUsFragmentViewModel
    }

    // The app's graph makes the screen's view model. The feedback email goes to the
    // topic's helpdesk with the error code in its subject, and the topic is kept for the "sent"
    // notice; once the screen has launched it, the state is cleared.
    @Test
    fun feedbackEmailGoesToTheTopicsHelpdesk() {
        val viewModel = viewModel(ContactUsIssueTopic.HELPDESK_MYINFO)

        viewModel.sendFeedback(1, "Tan Ah Kow", ContactUsIssueTopic.HELPDESK_CORPPASS, "897-P007")
        val end = System.currentTimeMillis() + 30_000
        while (viewModel.sendLogsState().value == null && System.currentTimeMillis() < end) Thread.sleep(20)
        val intent = viewModel.sendLogsState().value!!.first!!
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertArrayEquals(arrayOf("support@business-login.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("(897-P007)"))
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Name: Tan Ah Kow"))
        assertEquals(ContactUsIssueTopic.HELPDESK_CORPPASS.ordinal, viewModel.getSelectedIndex())

        viewModel.clearSendLogsState()
        assertNull(viewModel.sendLogsState().value)
    }

    // The email's HTML body is HTML: its lines are kept as line breaks (a mail app that shows the
    // HTML part would otherwise run them into one line).
    @Test
    fun theFeedbackEmailsHtmlBodyKeepsItsLines() {
        val viewModel = viewModel(ContactUsIssueTopic.HELPDESK_SINGPASS)

        viewModel.sendFeedback(1, "Tan Ah Kow", ContactUsIssueTopic.HELPDESK_SINGPASS, "897-P007")
        val end = System.currentTimeMillis() + 30_000
        while (viewModel.sendLogsState().value == null && System.currentTimeMillis() < end) Thread.sleep(20)
        val intent = viewModel.sendLogsState().value!!.first!!
        assertTrue(intent.getStringExtra(Intent.EXTRA_HTML_TEXT)!!.startsWith("Name: Tan Ah Kow<br>Error code: 897-P007<br>"))
    }
}
