/*
 * Fills one Contact Us tab by passing ContactUsContent this help desk's title and description,
 * read through configContext, along with its color resource, support email and issue topic.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.runtime.Composable

internal class CorppassItemLambda(
    private val fragment: ContactUsFragment,
) {
    @Composable
    operator fun invoke() {
        fragment.ContactUsContent(title = fragment.configContext.getString(R.string.corppassTitle), color = R.color.corppassColor, description = fragment.configContext.getString(R.string.corppassDescription), emailAddress = "support@business-login.example", topic = ContactUsIssueTopic.HELPDESK_CORPPASS)
    }
}
