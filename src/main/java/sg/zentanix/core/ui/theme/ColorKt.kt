/*
 * Supplies extra theme colors to composables through a static composition local whose fallback is
 * built by ExtraThemeColors.getExtraThemeColors(false, false). updateColorsFrom copies every field
 * of one ExtraColors into another in place, so a holder can keep the same object while its values
 * change. MaterialTheme.extraColors reads the nearest provided value.
 */
@file:JvmName("ColorKt")

package sg.zentanix.core.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * This is a static local, so changing the provided object recomposes everything below the
 * provider. The default lambda runs only when no provider is present.
 */
val LocalExtraColors: ProvidableCompositionLocal<ExtraColors> =
    staticCompositionLocalOf {
        ExtraThemeColors.getExtraThemeColors(
            false,
            false,
        )
    }

/**
 * Copies field by field, so any ExtraColors field left out of this list keeps its old value after
 * the call.
 */
fun ExtraColors.updateColorsFrom(other: ExtraColors) {
    this.brand = other.brand
    this.secondaryOnBackground = other.secondaryOnBackground
    this.secondaryOnSurface = other.secondaryOnSurface
    this.divider = other.divider
    this.success = other.success
    this.gradient5060 = other.gradient5060
    this.gradient6050 = other.gradient6050
    this.greyGradient5060 = other.greyGradient5060
    this.greenGradient5060 = other.greenGradient5060
    this.secondaryButton = other.secondaryButton
    this.errorBackground = other.errorBackground
    this.successBackground = other.successBackground
    this.overlay = other.overlay
    this.onOverlay = other.onOverlay
    this.errorTextFieldBackground = other.errorTextFieldBackground
    this.surfaceOnSurface = other.surfaceOnSurface
    this.shimmerBackground = other.shimmerBackground
    this.shimmerHighlight = other.shimmerHighlight
    this.colorPill = other.colorPill
    this.colorOnTopAppBar = other.colorOnTopAppBar
    this.colorCorpHeader = other.colorCorpHeader
    this.colorOnHeader = other.colorOnHeader
    this.navBarColor = other.navBarColor
    this.colorWhiteSearchBar = other.colorWhiteSearchBar
    this.colorGreySearchBar = other.colorGreySearchBar
    this.colorCorpDisplayPic = other.colorCorpDisplayPic
    this.colorToastMessage = other.colorToastMessage
    this.colorHyperlink = other.colorHyperlink
    this.colorBorder = other.colorBorder
    this.colorOutline = other.colorOutline
    this.isLight = other.isLight
}

/**
 * ReadOnlyComposable marks the getter as only reading composition state, so calling it adds no
 * group of its own.
 */
val MaterialTheme.extraColors: ExtraColors
    @Composable
    @ReadOnlyComposable
    get() = LocalExtraColors.current
