package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import o.AppResources

internal class SingpassItemLambda(
    private val fragment: ContactUsFragment,
) {
    @Composable
    operator fun invoke() {
        // This topic must sit at this tab's position in ContactUsIssueTopic, which TabChangeLambda
        // indexes by page.
        fragment.ContactUsContent(title = fragment.configContext.getString(AppResources.StringIds.singpassTitle), color = AppResources.ColorIds.singpassColor, description = fragment.configContext.getString(AppResources.StringIds.singpassDescription), emailAddress = "support@digital-login.example", topic = ContactUsIssueTopic.HELPDESK_SINGPASS)
    }
}
