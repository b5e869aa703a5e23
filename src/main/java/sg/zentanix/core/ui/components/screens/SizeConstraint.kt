/*
 * A closed set of two variants, Height and Width. Each carries a minimum TextUnit that defaults to
 * Unspecified.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.ui.unit.TextUnit

sealed class SizeConstraint(open val min: TextUnit) {

    data class Height(
        override val min: TextUnit = TextUnit.Unspecified,
    ) : SizeConstraint(min)

    data class Width(
        override val min: TextUnit = TextUnit.Unspecified,
    ) : SizeConstraint(min)
}
