/*
 * Shows the digital identity section title by resolving its string resource and handing the
 * resulting text to SettingTitle.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import o.AppResources


internal object DigitalIdentityTitleItemLambda {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        SettingTitle(stringResource(AppResources.StringIds.digitalIdentitySectionTitle))
    }
}
