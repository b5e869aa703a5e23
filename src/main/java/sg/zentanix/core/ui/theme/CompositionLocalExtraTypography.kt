/*
 * Exposes eleven text styles from ExtraThemeTypography.extraTypography as object fields, each read
 * once when the object is first used.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.ui.text.TextStyle

object CompositionLocalExtraTypography {
    /**
     * This must stay declared above the public fields, because they are initialized in order and
     * would otherwise read it before it is set.
     */
    private val extraThemeTypography = ExtraThemeTypography.extraTypography

    val h1Bold: TextStyle = extraThemeTypography.h1Bold
    val h3Light: TextStyle = extraThemeTypography.h3Light
    val h4Light: TextStyle = extraThemeTypography.h4Light
    val h5Light: TextStyle = extraThemeTypography.h5Light
    val h6SemiBold: TextStyle = extraThemeTypography.h6SemiBold
    val h6Bold: TextStyle = extraThemeTypography.h6Bold
    val buttonSmall: TextStyle = extraThemeTypography.buttonSmall
    val labelLarge: TextStyle = extraThemeTypography.labelLarge
    val labelBase: TextStyle = extraThemeTypography.labelBase
    val labelSmall: TextStyle = extraThemeTypography.labelSmall

    val body3: TextStyle = extraThemeTypography.body3
}
