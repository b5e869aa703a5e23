package common

import android.content.Context
import android.content.Intent
import android.net.Uri
import sg.zentanix.fragment.ContactUsIssueTopic

/** Builds the email to the helpdesk that the screens' contact links open. */
object ContactUsEmailSender {

    /**
     * An email to [emailAddress] with [subject] and [body], for the mail apps only (mailto). The
     * place the user writes from, [location], closes the body when known. [issueTopic] names the
     * helpdesk that [emailAddress] belongs to and [context] is the caller's; the email needs neither.
     */
    fun sendContactUsEmail(
        subject: String,
        body: String,
        emailAddress: String,
        context: Context,
        location: String?,
        issueTopic: ContactUsIssueTopic,
    ): Intent {
        val text = buildString {
            append(body)
            if (!location.isNullOrBlank()) append("\n\n").append(location)
        }
        return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
    }
}
