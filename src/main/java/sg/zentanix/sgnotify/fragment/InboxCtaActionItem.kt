package sg.zentanix.sgnotify.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.R

/**
 * One row of the call-to-action chooser: the action's name, with the link mark when it opens a
 * page outside the app; a tap (debounced) runs [onClick].
 */
@Composable
internal fun ctaActionItem(
    text: String?,
    isHyperlink: Boolean,
    debouncer: DebouncedClickCallback,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { debouncer.onClick(doClick = onClick) }
            .padding(horizontal = MaterialTheme.spacing.spacing07, vertical = MaterialTheme.spacing.spacing05),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text.orEmpty(),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.button,
        )
        if (isHyperlink) {
            Icon(
                painter = painterResource(R.drawable.ic_hyperlink),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colors.primary,
            )
        }
    }
}
