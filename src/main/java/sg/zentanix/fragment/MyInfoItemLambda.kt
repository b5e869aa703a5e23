package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import o.AppResources

internal class MyInfoItemLambda(
    private val fragment: ContactUsFragment,
) {
    @Composable
    operator fun invoke() {
        // Title and description come from configContext rather than composition resources, while
        // the colour is passed as an id.
        fragment.ContactUsContent(title = fragment.configContext.getString(AppResources.StringIds.myInfoTitle), color = AppResources.ColorIds.myInfoColor, description = fragment.configContext.getString(AppResources.StringIds.myInfoDescription), emailAddress = "support@profile-data.example", topic = ContactUsIssueTopic.HELPDESK_MYINFO)
    }
}
