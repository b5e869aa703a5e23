/*
 * Renders a lazy-list settings row that, when tapped through the fragment's shared debouncer,
 * opens the certificate details screen.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import sg.zentanix.model.CertType
import o.AppResources.StringIds

class AuthCertItem(private val fragment: NDIDigitalIdentityDetailsFragment) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        SettingItem(fragment.debouncer, stringResId = StringIds.authCertTitle) {
            // Always opens the authentication certificate type.
            fragment.goToCertDetails(CertType.CERT_TYPE_AUTH)
        }
    }
}
