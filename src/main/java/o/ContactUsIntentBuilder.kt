package o

import android.content.Context
import android.content.Intent
import common.ContactUsEmailSender
import sg.zentanix.fragment.ContactUsIssueTopic

/** The email to a helpdesk that the profile screens' contact links open (common.ContactUsEmailSender's). */
object ContactUsIntentBuilder {
    /** The plain email: no place of writing added to its body. */
    const val DEFAULT = 0

    /** An email in [mode] with [subject] and [body] to [emailAddress], the helpdesk of [topic]. */
    fun createIntent(
        mode: Int,
        subject: String,
        body: String,
        emailAddress: String,
        context: Context,
        topic: ContactUsIssueTopic
    ): Intent = ContactUsEmailSender.sendContactUsEmail(subject, body, emailAddress, context, null, topic)
}
