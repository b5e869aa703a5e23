package sg.zentanix.core.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import sg.zentanix.sp.R

/**
 * The theme's extra values, provided by SpmCdiTheme (SpmCdiCompositionProvider) and read through
 * the MaterialTheme accessors below. Outside a theme the defaults of each class serve.
 */
val localSpacing: ProvidableCompositionLocal<Spacing> = staticCompositionLocalOf { Spacing() }
val localRadius: ProvidableCompositionLocal<Radii> = staticCompositionLocalOf { Radii() }
val localElevation: ProvidableCompositionLocal<Elevations> = staticCompositionLocalOf { Elevations() }
val localExtraTypography: ProvidableCompositionLocal<CompositionLocalExtraTypography> =
    staticCompositionLocalOf { CompositionLocalExtraTypography }

val MaterialTheme.spacing: Spacing
    @Composable @ReadOnlyComposable get() = localSpacing.current

val MaterialTheme.radius: Radii
    @Composable @ReadOnlyComposable get() = localRadius.current

val MaterialTheme.extraTypography: CompositionLocalExtraTypography
    @Composable @ReadOnlyComposable get() = localExtraTypography.current

/** The getter forms that some callers write, MaterialTheme.getX() and getX(MaterialTheme). */
@JvmName("extraColorsOf")
@Composable @ReadOnlyComposable
fun MaterialTheme.getExtraColors(): ExtraColors = extraColors

@JvmName("extraColorsOfTheme")
@Composable @ReadOnlyComposable
fun getExtraColors(theme: MaterialTheme): ExtraColors = theme.extraColors

@JvmName("extraTypographyOfTheme")
@Composable @ReadOnlyComposable
fun getExtraTypography(theme: MaterialTheme): CompositionLocalExtraTypography = theme.extraTypography

@JvmName("spacingOf")
@Composable @ReadOnlyComposable
fun MaterialTheme.getSpacing(): Spacing = spacing

@JvmName("spacingOfTheme")
@Composable @ReadOnlyComposable
fun getSpacing(theme: MaterialTheme): Spacing = theme.spacing

@JvmName("radiusOf")
@Composable @ReadOnlyComposable
fun MaterialTheme.getRadius(): Radii = radius

/** The spacing scale as the app's dimension resources (values/dimens_core.xml) give it. */
@Composable
@ReadOnlyComposable
fun resolveSpacingsFromXml(): Spacing = Spacing(
    spacing00 = dimensionResource(R.dimen.spacing_00),
    spacing01 = dimensionResource(R.dimen.spacing_01),
    spacing02 = dimensionResource(R.dimen.spacing_02),
    spacing03 = dimensionResource(R.dimen.spacing_03),
    spacing04 = dimensionResource(R.dimen.spacing_04),
    spacing05 = dimensionResource(R.dimen.spacing_05),
    spacing06 = dimensionResource(R.dimen.spacing_06),
    spacing07 = dimensionResource(R.dimen.spacing_07),
    spacing08 = dimensionResource(R.dimen.spacing_08),
    spacing09 = dimensionResource(R.dimen.spacing_09),
    spacing10 = dimensionResource(R.dimen.spacing_10),
    spacing11 = dimensionResource(R.dimen.spacing_11),
    spacing12 = dimensionResource(R.dimen.spacing_12),
)

/** The elevations as the app's dimension resources give them. */
@Composable
@ReadOnlyComposable
fun resolveElevationFromXml(): Elevations = Elevations(
    regular = dimensionResource(R.dimen.elevation_regular),
    none = dimensionResource(R.dimen.elevation_none),
)

/** The corner radii as the app's dimension resources give them. */
@Composable
@ReadOnlyComposable
fun resolveRadiiFromXml(): Radii = Radii(
    none = dimensionResource(R.dimen.radius_none),
    small = dimensionResource(R.dimen.radius_small),
    medium = dimensionResource(R.dimen.radius_medium),
    large = dimensionResource(R.dimen.radius_large),
)

/** The theme's type face: res/font/poppins.ttf, a copy of the machine's DejaVu Sans under its name. */
val Poppins: FontFamily = FontFamily(Font(R.font.poppins))

/** Material's type scale in the theme's type face. */
val spmTypography: Typography = Typography(defaultFontFamily = Poppins)
