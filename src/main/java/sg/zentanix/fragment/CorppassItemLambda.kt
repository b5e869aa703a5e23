package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import o.AppResources

internal class CorppassItemLambda(
    private val fragment: ContactUsFragment,
) {
    @Composable
    operator fun invoke() {
        // Title and description are looked up on every recomposition. The email is a fixed
        // literal, not a resource.
        fragment.ContactUsContent(title = fragment.configContext.getString(AppResources.StringIds.corppassTitle), color = AppResources.ColorIds.corppassColor, description = fragment.configContext.getString(AppResources.StringIds.corppassDescription), emailAddress = "support@business-login.example", topic = ContactUsIssueTopic.HELPDESK_CORPPASS)
    }
}
