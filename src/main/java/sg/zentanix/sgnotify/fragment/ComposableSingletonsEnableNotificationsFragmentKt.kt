/*
 * Holds one composable block for the enable-notifications set-up header: a title, a fixed vertical
 * gap, then a description. The block lives in a mutable field and is handed out by a static
 * getter. Callers get the same lambda each time unless the field is reassigned.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.sgnotify.R

/** Shared composable content of the enable-notifications screen. */
object `ComposableSingletons$EnableNotificationsFragmentKt` {
    /**
     * The ColumnScope receiver means this block can only run as the content of a Column.
     */
    @JvmField
    var lambda_1: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.enable_notifications_set_up_title),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h2,
        )
        Spacer(modifier = Modifier.height(dimensionResource(2131166087)))
        Text(
            text = stringResource(R.string.enable_notifications_set_up_desc),
            color = MaterialTheme.extraColors.secondaryOnSurface,
            style = MaterialTheme.typography.body1,
        )
    }

    /**
     * Returns whatever lambda_1 holds at call time, so a reassignment reaches later callers.
     */
    @JvmStatic
    fun getLambda1(): @Composable ColumnScope.() -> Unit {
        return lambda_1
    }
}
