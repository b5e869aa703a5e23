/*
 * Builds a cached CheckboxColors set from theme-based defaults. It adds fully transparent copies
 * of two of the disabled colors and passes every value to TermsCheckboxColors.
 */
package sg.zentanix.core.ui.components

import androidx.compose.material.CheckboxColors
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import sg.zentanix.core.ui.theme.getExtraColors

/**
 * The defaults read MaterialTheme, so this must be called during composition.
 * disabledUncheckedColor defaults to checkedColor at disabled alpha, so overriding checkedColor
 * also changes it.
 */
@Composable
fun checkboxColors(
    checkedColor: Color = getExtraColors(MaterialTheme).success,
    checkmarkColor: Color = sg.zentanix.core.ui.theme.Color.BrandWhite,
    uncheckedColor: Color = getExtraColors(MaterialTheme).colorOutline,
    disabledColor: Color = Color.Transparent,
    disabledIndeterminateColor: Color = MaterialTheme.colors.onSurface
        .copy(alpha = ContentAlpha.disabled),
    disabledUncheckedColor: Color = checkedColor.copy(alpha = ContentAlpha.disabled)
): CheckboxColors = remember(
    checkedColor,
    uncheckedColor,
    disabledColor,
    checkmarkColor,
    disabledIndeterminateColor,
    disabledUncheckedColor
) {
    // This block runs again only when one of the keyed colors changes. Alpha 0 keeps each color's
    // RGB but makes it invisible.
    val transparent = disabledColor.copy(alpha = 0f)
    val indeterminateTransparent = disabledIndeterminateColor.copy(alpha = 0f)
    // The arguments are positional, and checkedColor, disabledIndeterminateColor and
    // disabledUncheckedColor each fill two slots, so their order matters.
    TermsCheckboxColors(
        checkmarkColor,
        transparent,
        checkedColor,
        disabledColor,
        disabledIndeterminateColor,
        indeterminateTransparent,
        disabledUncheckedColor,
        checkedColor,
        uncheckedColor,
        disabledIndeterminateColor,
        disabledUncheckedColor
    )
}
