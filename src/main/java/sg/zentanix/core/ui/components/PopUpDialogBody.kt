/*
 * Returns a composable lambda instead of composing directly, so the caller must invoke it during
 * composition; there the content gets the theme's body2 as its default text style.
 */
package sg.zentanix.core.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable

@Suppress("FunctionName", "ktlint:standard:function-naming", "FunctionNaming")
fun PopUpDialogBody(content: @Composable () -> Unit) =
    @Composable {
        ProvideTextStyle(MaterialTheme.typography.body2, content)
    }
