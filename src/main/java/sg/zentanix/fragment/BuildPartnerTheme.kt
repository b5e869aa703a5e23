package sg.zentanix.fragment

import androidx.compose.ui.graphics.Color
import common.ThemeProvider
import sg.zentanix.core.ui.theme.Color as Palette

/** The brand colours that the onboarding's own pages (the face scan's) draw their art and buttons in. */
object BuildPartnerTheme {

    class ColorModel(
        val brandPrimary: Color,
        val onBrandPrimary: Color,
        val brandSecondary: Color,
        val accentTwo: Color,
    )

    private val light = ColorModel(Palette.BrandSingaporeRed, Palette.BrandWhite, Palette.Grey50, Palette.Red10)
    private val dark = ColorModel(Palette.Red50, Palette.BrandBlack, Palette.Grey30, Palette.Red90)

    /** The colours for [theme]. */
    fun colorModel(theme: ThemeProvider.Theme): ColorModel =
        if (theme == ThemeProvider.Theme.DARK) dark else light
}
