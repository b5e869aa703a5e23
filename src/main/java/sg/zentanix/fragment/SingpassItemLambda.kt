/*
 * Fills one Contact Us tab by handing ContactUsContent this help desk's configContext strings,
 * color resource, support email and issue topic for reports.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.runtime.Composable

internal class SingpassItemLambda(
    private val fragment: ContactUsFragment,
) {
    @Composable
    operator fun invoke() {
        fragment.ContactUsContent(title = fragment.configContext.getString(R.string.singpassTitle), color = R.color.singpassColor, description = fragment.configContext.getString(R.string.singpassDescription), emailAddress = "support@digital-login.example", topic = ContactUsIssueTopic.HELPDESK_SINGPASS)
    }
}
