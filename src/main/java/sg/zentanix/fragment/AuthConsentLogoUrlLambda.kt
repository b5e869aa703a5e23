/*
 * Chooses the client logo for the consent screen. It returns the placeholder colour resource while
 * loading, or when the payload or its client identifier is missing or blank; otherwise it returns
 * a logo URL string, so the caller receives either an Int or a String.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import java.util.Locale
import kotlin.Pair
import sg.zentanix.core.model.AuthTokenPayload

@Suppress("KotlinFunctionalInterfaceNotAllowed")
private class AuthConsentLogoUrlLambda(
    private val loadingLoadedExpiryState: Pair<QrAuthenticationFragment.LoadingExpiryState, AuthTokenPayload?>,
) : Function0<Any> {
    override fun invoke(): Any {
        if (loadingLoadedExpiryState.first == QrAuthenticationFragment.LoadingExpiryState.LOADING) {
            return R.color.logoPlaceholder
        }
        val authPayload = loadingLoadedExpiryState.second ?: return R.color.logoPlaceholder
        val clientIdentifier = authPayload.client_identifier ?: return R.color.logoPlaceholder
        // Locale.ROOT keeps the URL independent of the device language, so "abc" always becomes
        // ".../logo/ABC.png".
        val normalizedIdentifier = clientIdentifier.uppercase(Locale.ROOT)
        return if (normalizedIdentifier.isNotBlank()) {
            "https://assets.example/logo/%s.png".format(normalizedIdentifier)
        } else {
            R.color.logoPlaceholder
        }
    }
}
