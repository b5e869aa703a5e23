/*
 * Holds four fixed ExtraColors palettes and returns one of them through getExtraThemeColors. Two
 * palettes are built around the red brand colour and two around the blue one, each with a dark and
 * a light variant. The gradient brushes are built first and shared by reference: the red pair
 * serves both red palettes, the blue pair both blue palettes, and the grey and green brushes all
 * four. Every palette is created once, when the object is first accessed, and nothing here changes
 * afterwards.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

object ExtraThemeColors {
    /**
     * Each brush runs from Offset.Zero to Offset.Infinite, which Compose resolves against the area
     * being drawn, so the colour change spans from the top-left to the bottom-right corner
     * whatever the size. The 5060 and 6050 brushes of a brand hold the same two colours in reverse
     * order, giving a gradient and its mirror.
     */
    private val SpmGradient5060 =
        Brush.linearGradient(colors = listOf(Color.Red50, Color.Red60), start = Offset.Zero, end = Offset.Infinite)
    private val SpmGradient6050 =
        Brush.linearGradient(colors = listOf(Color.Red60, Color.Red50), start = Offset.Zero, end = Offset.Infinite)
    private val CdiGradient5060 =
        Brush.linearGradient(colors = listOf(Color.Blue50, Color.Blue60), start = Offset.Zero, end = Offset.Infinite)
    private val CdiGradient6050 =
        Brush.linearGradient(colors = listOf(Color.Blue60, Color.Blue50), start = Offset.Zero, end = Offset.Infinite)
    /**
     * The grey and green brushes have no brand variant and fill the textGredient50To60 and
     * textSuccessGredient50To60 slots of every palette below.
     */
    private val greyGradient5060 =
        Brush.linearGradient(colors = listOf(Color.Grey50, Color.Grey60), start = Offset.Zero, end = Offset.Infinite)
    private val greenGradient5060 =
        Brush.linearGradient(colors = listOf(Color.Green50, Color.Green60), start = Offset.Zero, end = Offset.Infinite)

    /**
     * Dark red-brand palette. Many slots move to the opposite end of the grey scale from the light
     * set. For example, textSubtitle is Grey40 here against Grey70 in the light set, and
     * textDisabled is Grey90 against Grey20.
     */
    private val SpmDarkExtraThemeColors = ExtraColors(
        brand = Color.BrandSingaporeRed,
        textSubtitle = Color.Grey40,
        textPlaceholder = Color.Grey40,
        textDisabled = Color.Grey90,
        textSuccess = Color.Green50,
        gradient50To60 = SpmGradient5060,
        gradient60To50 = SpmGradient6050,
        textGredient50To60 = greyGradient5060,
        textSuccessGredient50To60 = greenGradient5060,
        textWarning = Color.Grey80,
        textError = Color.Red70,
        textSuccessBackground = Color.Green60,
        mobileOverlay = Color.Black60A,
        dividerChip = Color.Grey10,
        scamAlert = Color.Red70,
        modalChipTitle = Color.Grey80,
        surfaceText = Color.Grey80,
        tileIconTint = Color.Grey70,
        whiteBorderStrokeText = Color.Red40,
        faqCardCondensedText = Color.Grey10,
        dividerLight = Color.Blue20,
        backgroundTint = Color.Grey100,
        dialogTranslucentOverlay = Color.TranslucentDarkScrim,
        chipInputFieldCTABackground = Color.Grey90,
        chipInputFieldCTABorderText = Color.Grey90,
        chipLongPressedText = Color.Blue40,
        iconMenuScreen = Color.Grey20,
        whiteBorderStrokeTextBackgrund = Color.Red50,
        dividerModal = Color.Grey70,
        shadow = Color.Grey50,
        isDarkThemeValue = false,
        customFont = null,
    )

    /**
     * Light red-brand palette. Besides the swapped grey steps, it uses the light scrim for
     * dialogTranslucentOverlay and BrandWhite for chipInputFieldCTABackground.
     */
    private val SpmLightExtraThemeColors = ExtraColors(
        brand = Color.BrandSingaporeRed,
        textSubtitle = Color.Grey70,
        textPlaceholder = Color.Grey70,
        textDisabled = Color.Grey20,
        textSuccess = Color.Green60,
        gradient50To60 = SpmGradient5060,
        gradient60To50 = SpmGradient6050,
        textGredient50To60 = greyGradient5060,
        textSuccessGredient50To60 = greenGradient5060,
        textWarning = Color.Grey20,
        textError = Color.Red70,
        textSuccessBackground = Color.Green50,
        mobileOverlay = Color.Black60A,
        dividerChip = Color.Grey10,
        scamAlert = Color.Red30,
        modalChipTitle = Color.Grey10,
        surfaceText = Color.Grey20,
        tileIconTint = Color.Grey30,
        whiteBorderStrokeText = Color.Red60,
        faqCardCondensedText = Color.Grey100,
        dividerLight = Color.Blue90,
        backgroundTint = Color.Grey10,
        dialogTranslucentOverlay = Color.TranslucentLightScrim,
        chipInputFieldCTABackground = Color.BrandWhite,
        chipInputFieldCTABorderText = Color.Grey10,
        chipLongPressedText = Color.Blue60,
        iconMenuScreen = Color.Grey80,
        whiteBorderStrokeTextBackgrund = Color.Red60,
        dividerModal = Color.Grey40,
        shadow = Color.Grey60,
        isDarkThemeValue = true,
        customFont = null,
    )

    /**
     * Dark blue-brand palette. It matches SpmDarkExtraThemeColors in every slot except brand, the
     * two brand gradients and whiteBorderStrokeTextBackgrund (Blue50 here, Red50 there). A change
     * to any other slot of one dark palette therefore needs the same change in the other to keep
     * the brands alike.
     */
    private val CdiDarkExtraThemeColors = ExtraColors(
        brand = Color.BrandCorppassBlue,
        textSubtitle = Color.Grey40,
        textPlaceholder = Color.Grey40,
        textDisabled = Color.Grey90,
        textSuccess = Color.Green50,
        gradient50To60 = CdiGradient5060,
        gradient60To50 = CdiGradient6050,
        textGredient50To60 = greyGradient5060,
        textSuccessGredient50To60 = greenGradient5060,
        textWarning = Color.Grey80,
        textError = Color.Red70,
        textSuccessBackground = Color.Green60,
        mobileOverlay = Color.Black60A,
        dividerChip = Color.Grey10,
        scamAlert = Color.Red70,
        modalChipTitle = Color.Grey80,
        surfaceText = Color.Grey80,
        tileIconTint = Color.Grey70,
        whiteBorderStrokeText = Color.Red40,
        faqCardCondensedText = Color.Grey10,
        dividerLight = Color.Blue20,
        backgroundTint = Color.Grey100,
        dialogTranslucentOverlay = Color.TranslucentDarkScrim,
        chipInputFieldCTABackground = Color.Grey90,
        chipInputFieldCTABorderText = Color.Grey90,
        chipLongPressedText = Color.Blue40,
        iconMenuScreen = Color.Grey20,
        whiteBorderStrokeTextBackgrund = Color.Blue50,
        dividerModal = Color.Grey70,
        shadow = Color.Grey50,
        isDarkThemeValue = false,
        customFont = null,
    )

    /**
     * Light blue-brand palette. It differs from SpmLightExtraThemeColors only in brand, the two
     * brand gradients, whiteBorderStrokeTextBackgrund (Blue60 against Red60) and isDarkThemeValue
     * (false against true).
     */
    private val CdiLightExtraThemeColors = ExtraColors(
        brand = Color.BrandCorppassBlue,
        textSubtitle = Color.Grey70,
        textPlaceholder = Color.Grey70,
        textDisabled = Color.Grey20,
        textSuccess = Color.Green60,
        gradient50To60 = CdiGradient5060,
        gradient60To50 = CdiGradient6050,
        textGredient50To60 = greyGradient5060,
        textSuccessGredient50To60 = greenGradient5060,

        textWarning = Color.Grey20,
        textError = Color.Red70,
        textSuccessBackground = Color.Green50,
        mobileOverlay = Color.Black60A,
        dividerChip = Color.Grey10,
        scamAlert = Color.Red30,
        modalChipTitle = Color.Grey10,
        surfaceText = Color.Grey20,
        tileIconTint = Color.Grey30,
        whiteBorderStrokeText = Color.Red60,
        faqCardCondensedText = Color.Grey100,
        dividerLight = Color.Blue90,
        backgroundTint = Color.Grey10,
        dialogTranslucentOverlay = Color.TranslucentLightScrim,
        chipInputFieldCTABackground = Color.BrandWhite,
        chipInputFieldCTABorderText = Color.Grey10,
        chipLongPressedText = Color.Blue60,
        iconMenuScreen = Color.Grey80,
        whiteBorderStrokeTextBackgrund = Color.Blue60,
        dividerModal = Color.Grey40,
        shadow = Color.Grey60,
        isDarkThemeValue = false,
        customFont = null,
    )

    /**
     * Chooses by brand first, then by theme: isCdi selects the blue pair, any other value the red
     * pair, and isDark picks the variant within that pair. Because isCdi defaults to false,
     * getExtraThemeColors(isDark = true) returns SpmDarkExtraThemeColors, while
     * getExtraThemeColors(false, true) returns CdiLightExtraThemeColors. The result is the shared
     * instance held by this object, so every caller asking with the same flags receives the same
     * reference.
     */
    fun getExtraThemeColors(isDark: Boolean, isCdi: Boolean = false): ExtraColors {
        return when {
            isCdi -> if (isDark) CdiDarkExtraThemeColors else CdiLightExtraThemeColors
            else  -> if (isDark) SpmDarkExtraThemeColors else SpmLightExtraThemeColors
        }
    }
}
