/*
 * Shows a semibold heading with the number of UenItem entries, formatted into the uenCountHeader
 * string taken from enContext.
 */
package sg.zentanix.fragment

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.model.UenItem
import shared.StringIds

internal class NotLinkedUenCountHeader(
    private val enContext: Context,
    private val uenList: List<UenItem>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // uenList.size is the format argument, so a list of 3 entries passes 3 into the string.
        Text(
            text = enContext.getString(StringIds.string.uenCountHeader, uenList.size),
            style = MaterialTheme.extraTypography.h6SemiBold
        )
    }
}
