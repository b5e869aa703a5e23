/*
 * Fixed color constants for the theme: brand colors, ten-step red, grey and blue scales,
 * three-step green and amber scales, and translucent scrims. Each literal is a 32-bit ARGB value
 * with alpha in the top byte, so a leading 0xFF means fully opaque.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * In this file the Compose color type is imported as ComposeColor so it does not clash with this
 * object's name, and callers reach each value as Color.Name.
 */
object Color {
    // Brand color tokens
    val BrandSingaporeRed = ComposeColor(0xFFf4333d)
    val BrandCorppassBlue = ComposeColor(0xFF3346f4)
    val BrandBlack = ComposeColor(0xFF000000)
    val BrandWhite = ComposeColor(0xFFFFFFFF)
    /**
     * Alpha 0x99 is 153 of 255, which gives the 60% opacity in the name.
     */
    val Black60A = ComposeColor(0x99000000)

    // Red color palette
    val Red10 = ComposeColor(0xFFfef0f1)
    /**
     * In each scale a higher step number is a darker shade, from near-white at 10 to near-black at
     * 100.
     */
    val Red20 = ComposeColor(0xFFfddcdd)
    val Red30 = ComposeColor(0xFFfbb8bb)
    val Red40 = ComposeColor(0xFFf98c92)
    val Red50 = ComposeColor(0xFFf65159)
    val Red60 = ComposeColor(0xFFd80b16)
    val Red70 = ComposeColor(0xFFa00810)
    val Red80 = ComposeColor(0xFF6d060b)
    val Red90 = ComposeColor(0xFF430407)
    val Red100 = ComposeColor(0xFF270204)

    // Neutrals color palette
    val Grey10 = ComposeColor(0xFFf4f4f4)
    val Grey20 = ComposeColor(0xFFe3e3e3)
    val Grey30 = ComposeColor(0xFFc9c9c9)
    val Grey40 = ComposeColor(0xFFababab)
    val Grey50 = ComposeColor(0xFF8a8a8a)
    val Grey60 = ComposeColor(0xFF6b6b6b)
    val Grey70 = ComposeColor(0xFF4f4f4f)
    val Grey80 = ComposeColor(0xFF363636)
    val Grey90 = ComposeColor(0xFF212121)
    val Grey100 = ComposeColor(0xFF141414)

    // Blue color palette
    val Blue10 = ComposeColor(0xFFf2f4fe)
    val Blue20 = ComposeColor(0xFFdbe2fd)
    val Blue30 = ComposeColor(0xFFb6c8fb)
    val Blue40 = ComposeColor(0xFF8ea9f9)
    val Blue50 = ComposeColor(0xFF6184f7)
    val Blue60 = ComposeColor(0xFF365cf4)
    val Blue70 = ComposeColor(0xFF0c30e5)
    val Blue80 = ComposeColor(0xFF0919a7)
    val Blue90 = ComposeColor(0xFF050f68)
    val Blue100 = ComposeColor(0xFF03093f)

    // Green color palette
    val Green40 = ComposeColor(0xFF00c652)
    val Green50 = ComposeColor(0xFF00a043)
    val Green60 = ComposeColor(0xFF007c34)

    // Amber color palette
    val Amber40 = ComposeColor(0xFFcaa800)
    val Amber50 = ComposeColor(0xFFa38800)
    val Amber60 = ComposeColor(0xFF7e6900)

    // Scrim colors
    val TranslucentLightScrim = ComposeColor(0x80ffffff)
    /**
     * Alpha 0x80 is 128 of 255, about 50% opacity over white or black.
     */
    val TranslucentDarkScrim = ComposeColor(0x80000000)
    /**
     * Alpha 0x66 is 102 of 255, so 40% black.
     */
    val Translucent = ComposeColor(0x66000000)
}
