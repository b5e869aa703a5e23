/*
 * Fills one Contact Us tab by handing ContactUsContent the localized title and description from
 * configContext, a color resource, a support email and the matching issue topic.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.runtime.Composable

internal class MyInfoItemLambda(
    private val fragment: ContactUsFragment,
) {
    @Composable
    operator fun invoke() {
        fragment.ContactUsContent(title = fragment.configContext.getString(R.string.myInfoTitle), color = R.color.myInfoColor, description = fragment.configContext.getString(R.string.myInfoDescription), emailAddress = "support@profile-data.example", topic = ContactUsIssueTopic.HELPDESK_MYINFO)
    }
}
