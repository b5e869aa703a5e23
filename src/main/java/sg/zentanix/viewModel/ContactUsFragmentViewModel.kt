package sg.zentanix.viewModel

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.Html
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.NdiApplication
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import o.LocalAuthManager
import sg.zentanix.fragment.ContactUsIssueTopic
import timber.log.Timber

/**
 * The contact-us screen's state: the topic whose feedback email was last prepared, the PIN or
 * biometric check that guards the email (kept across configuration changes), and the feedback email
 * intent that the screen launches. Built through the Injectable constructor.
 */
class ContactUsFragmentViewModel @Inject constructor(
    private val app: NdiApplication,
    private val preferences: SharedPreferences,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    private var selectedIndex: Int = -1

    private var authenticationDetail: Pair<LocalAuthManager.AuthDetail, Int>? = null

    /** The prepared email intent, or the error that stopped it; null when nothing is pending. */
    private val sendLogsState: MutableState<Pair<Intent?, Throwable?>?> = mutableStateOf(null)

    /** The ordinal of the topic whose email was last prepared; -1 before any. */
    fun getSelectedIndex(): Int = selectedIndex

    fun getAuthenticationDetail(): Pair<LocalAuthManager.AuthDetail, Int>? = authenticationDetail

    fun setAuthenticationDetail(detail: Pair<LocalAuthManager.AuthDetail, Int>?) {
        authenticationDetail = detail
    }

    /** The outcome of the PIN check that the screen asked for, under its request code. */
    fun setAuthResult(result: Pair<LocalAuthManager.AuthDetail, Int>) {
        authenticationDetail = result
    }

    /** Logs one contact-us action, e.g. "contact_us_singpass_email" with method "_click". */
    fun logFeedbackAction(action: String, topic: ContactUsIssueTopic, method: String) {
        analytics.logEvent("contact_us_" + topicKey(topic) + action, "method", method)
    }

    /** The user's setting that keeps ID cards hidden until a PIN or biometric check. */
    fun isAlwaysHideIdCards(): Boolean = preferences.getBoolean("ALWAYS_HIDE_ID_CARDS", false)

    fun sendLogsState(): State<Pair<Intent?, Throwable?>?> = sendLogsState

    fun clearSendLogsState() {
        sendLogsState.value = null
    }

    /**
     * Prepares the feedback email to the topic's helpdesk (with the onboarding type, the user's name
     * and the error code that brought them here) and publishes it, or the error, for the screen.
     */
    fun sendFeedback(ndiObType: Int, fullName: String?, topic: ContactUsIssueTopic, errorCode: String?) {
        selectedIndex = topic.ordinal
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                val subject = "Feedback: " + topicKey(topic) +
                    (if (errorCode.isNullOrBlank()) "" else " ($errorCode)")
                val body = buildString {
                    if (!fullName.isNullOrBlank()) append("Name: ").append(fullName).append('\n')
                    if (!errorCode.isNullOrBlank()) append("Error code: ").append(errorCode).append('\n')
                    append("Onboarding type: ").append(ndiObType).append('\n')
                    append("App: ").append(app.packageName).append('\n')
                }
                val htmlBody = body.lines().joinToString("<br>") { Html.escapeHtml(it) }
                Pair(createIntent(subject, body, htmlBody, helpdeskAddress(topic)), null)
            } catch (e: Exception) {
                Timber.d(null as Throwable?, "Debug -- %s failed, message -- %s", "sendingLogs", "Error: $e")
                Pair(null, e)
            }
            sendLogsState.value = result
        }
    }

    /** An email to [address] (the Singpass helpdesk unless named) with a plain and an HTML body. */
    fun createIntent(
        subject: String,
        body: String,
        htmlBody: String,
        address: String = helpdeskAddress(ContactUsIssueTopic.HELPDESK_SINGPASS),
    ): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
        putExtra(Intent.EXTRA_HTML_TEXT, htmlBody)
    }

    private fun topicKey(topic: ContactUsIssueTopic): String = when (topic) {
        ContactUsIssueTopic.HELPDESK_SINGPASS -> "singpass"
        ContactUsIssueTopic.HELPDESK_MYINFO -> "myinfo"
        ContactUsIssueTopic.HELPDESK_CORPPASS -> "corppass"
    }

    /** The helpdesk addresses that the screen's topic pages show. */
    fun helpdeskAddress(topic: ContactUsIssueTopic): String = when (topic) {
        ContactUsIssueTopic.HELPDESK_SINGPASS -> "support@digital-login.example"
        ContactUsIssueTopic.HELPDESK_MYINFO -> "support@profile-data.example"
        ContactUsIssueTopic.HELPDESK_CORPPASS -> "support@business-login.example"
    }
}
