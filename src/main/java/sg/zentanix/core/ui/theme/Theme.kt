/*
 * Builds the app's Compose theme by choosing one of four Material color palettes from two flags,
 * dark versus light and cdiMode (blue palettes instead of red), and wrapping MaterialTheme in a
 * provider that supplies extra colors, spacing, elevation, radius and extra typography as
 * composition locals. Both public entry points call the same provider first, so content sees those
 * locals together with the MaterialTheme values. The adapter variant lets callers override colors,
 * typography or shapes, and falls back to the built-in value for each one left null.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

/**
 * Palette used when both darkTheme and cdiMode are false.
 */
private val SpmLightThemeColors = lightColors(
    primary = Color.Red60,
    primaryVariant = Color.Red20,
    secondary = Color.Red60,
    secondaryVariant = Color.Red80,
    background = Color.Grey10,
    surface = Color.BrandWhite,
    error = Color.Red60,
    onPrimary = Color.BrandWhite,
    onSecondary = Color.BrandWhite,
    onBackground = Color.Grey100,
    onSurface = Color.Grey100,
    onError = Color.BrandWhite,
)

private val SpmDarkThemeColors = darkColors(
    primary = Color.Red50,
    primaryVariant = Color.Red90,
    secondary = Color.Red50,
    secondaryVariant = Color.Red70,
    background = Color.BrandBlack,
    surface = Color.Grey100,
    error = Color.Red50,
    onPrimary = Color.BrandBlack,
    onSecondary = Color.BrandBlack,
    onBackground = Color.Grey10,
    onSurface = Color.Grey10,
    onError = Color.BrandBlack
)

/**
 * Blue counterpart of the light palette; error stays Red60 as in the red palette.
 */
private val CdiLightThemeColors = lightColors(
    primary = Color.Blue60,
    primaryVariant = Color.Blue20,
    secondary = Color.Blue60,
    secondaryVariant = Color.Blue80,
    background = Color.Grey10,
    surface = Color.BrandWhite,
    error = Color.Red60,
    onPrimary = Color.BrandWhite,
    onSecondary = Color.BrandWhite,
    onBackground = Color.Grey100,
    onSurface = Color.Grey100,
    onError = Color.BrandWhite,
)

private val CdiDarkThemeColors = darkColors(
    primary = Color.Blue50,
    primaryVariant = Color.Blue90,
    secondary = Color.Blue50,
    secondaryVariant = Color.Blue70,
    background = Color.BrandBlack,
    surface = Color.Grey100,
    error = Color.Red50,
    onPrimary = Color.BrandBlack,
    onSecondary = Color.BrandBlack,
    onBackground = Color.Grey10,
    onSurface = Color.Grey10,
    onError = Color.BrandBlack
)

@Composable
private fun SpmCdiCompositionProvider(
    darkTheme: Boolean,
    cdiMode: Boolean,
    content: @Composable () -> Unit
) {
    // Looked up again on every recomposition, so it always reflects the current darkTheme and
    // cdiMode pair.
    val extraThemeColors = ExtraThemeColors.getExtraThemeColors(darkTheme, cdiMode)

    // Memoized copy of extra theme colors as the backing states will be updated
    val memoizedExtraThemeColors = remember { extraThemeColors.copy() }.apply {
        updateColorsFrom(extraThemeColors)
    }

    // Memoized spacings
    val spacings = resolveSpacingsFromXml()
    // remember without keys keeps the first result; the resolve calls above still run on each
    // recomposition, but later results are ignored.
    val memoizedSpacings = remember { spacings }
    val elevations = resolveElevationFromXml()
    val memoizedElevations = remember { elevations }
    val radii = resolveRadiiFromXml()
    val memoizedRadius = remember { radii }

    // Every local is provided before content runs, so MaterialTheme and its children can read
    // them.
    CompositionLocalProvider(
        localElevation provides memoizedElevations,
        localRadius provides memoizedRadius,
        localSpacing provides memoizedSpacings,
        localExtraTypography provides CompositionLocalExtraTypography,
        LocalExtraColors provides memoizedExtraThemeColors,
        content = content
    )
}

@Composable
fun SpmCdiTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    cdiMode: Boolean = false,
    content: @Composable () -> Unit
) {
    SpmCdiCompositionProvider(darkTheme, cdiMode) {
        MaterialTheme(
            colors = if (cdiMode) {
                if (darkTheme) {
                    CdiDarkThemeColors
                } else {
                    CdiLightThemeColors
                }
            } else {
                if (darkTheme) {
                    SpmDarkThemeColors
                } else {
                    SpmLightThemeColors
                }
            },
            typography = spmTypography,
            shapes = SpmDefaultShapes,
            content = content
        )
    }
}

@Composable
fun SpmCdiThemeFromMdcAdapter(
    darkTheme: Boolean = isSystemInDarkTheme(),
    cdiMode: Boolean = false,
    colors: Colors? = null,
    typography: Typography? = null,
    shapes: Shapes? = null,
    content: @Composable () -> Unit
) {
    SpmCdiCompositionProvider(darkTheme, cdiMode) {
        MaterialTheme(
            colors = colors ?: if (cdiMode) {
                if (darkTheme) {
                    CdiDarkThemeColors
                } else {
                    CdiLightThemeColors
                }
            } else {
                if (darkTheme) {
                    SpmDarkThemeColors
                } else {
                    SpmLightThemeColors
                }
            },
            typography = typography ?: spmTypography,
            shapes = shapes ?: SpmDefaultShapes,
            content = content
        )
    }
}
