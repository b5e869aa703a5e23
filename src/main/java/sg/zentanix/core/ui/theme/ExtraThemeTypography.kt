/*
 * Builds a single ExtraTypography value holding eleven text styles, all drawn from one font
 * family. Each style sets its own weight, size and line height, with letter spacing fixed at zero.
 * Each style also turns includeFontPadding off, so the line height alone sets the vertical space
 * on Android rather than extra font-metric padding. Callers read the shared extraTypography
 * property rather than building their own styles.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Because this is a Kotlin object, extraTypography is built once, when the object is first
 * accessed, and the same instance is then reused by every caller.
 */
object ExtraThemeTypography {
    /**
     * Every style below refers to this value rather than to Poppins directly, so changing it
     * switches the font of all eleven styles at once.
     */
    private val fontFamily: FontFamily = Poppins

    /**
     * Line height is always larger than font size. For example, h1Bold puts 28sp text on 36sp
     * lines and labelSmall puts 10sp text on 16sp lines. h6SemiBold and h6Bold differ only in
     * weight, and so do buttonSmall and labelBase at 12sp on 16sp lines. body3 uses 16sp text like
     * the h6 styles, but on tighter 20sp lines instead of 24sp.
     */
    val extraTypography: ExtraTypography = ExtraTypography(
            h1Bold = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 28.sp,
                fontFamily = fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 36.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            h3Light = TextStyle(
                fontWeight = FontWeight.Light,
                fontSize = 22.sp,
                fontFamily = fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 32.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            h4Light = TextStyle(
                fontWeight = FontWeight.Light,
                fontSize = 20.sp,
                fontFamily = fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 28.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            h5Light = TextStyle(
                fontWeight = FontWeight.Light,
                fontSize = 18.sp,
                fontFamily = fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 24.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            h6SemiBold = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
                fontFamily = fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 24.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            h6Bold = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                fontFamily = fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 24.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            buttonSmall = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 12.sp,
                fontFamily = fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 16.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            labelLarge = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                fontFamily = fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 20.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            labelBase = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp,
                fontFamily = fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 16.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            labelSmall = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 10.sp,
                fontFamily = fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 16.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            body3 = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                letterSpacing = 0.sp,
                lineHeight = 20.sp,
                fontFamily = fontFamily,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
        )
}
