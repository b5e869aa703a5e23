/*
 * Fills GenericDeviceStatusScreen from the fragment's args and message drawer text. A placeholder
 * stands in when no image is given.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import o.AppResources


@Composable
internal fun GenericDeviceStatusFragment.ScreenContent(
    skipMaintenanceImgModifier: Modifier,
    paddingValues: PaddingValues
) {
    // An imageResId of -1 means no image, so -1 falls back to imagePlaceholder. Any other id
    // passes through unchanged.
    GenericDeviceStatusScreen(
        paddingValues,
        imageExtraModifier = skipMaintenanceImgModifier,
        imageResId = args.imageResId.takeIf { it != -1 } ?: AppResources.ColorIds.imagePlaceholder,
        titleText = messageDrawerTitle,
        messageText = messageDrawerText,
        primaryBtnText = args.buttonText,
        tertiaryBtnText = args.linkText
    )
}
