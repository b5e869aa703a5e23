/*
 * Fills a lazy list with an optional title followed by a spacer, an optional description, and one
 * row per UEN item. Each section is added only when its value is non-null, and the fragment draws
 * each UEN row.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.model.UenItem

internal class DrawerConsentContent(
    private val titleText: String?,
    private val descriptionText: String?,
    private val uenList: List<UenItem>?,
    private val spacing05: Dp,
    private val fragment: CdiUnlinkFragment,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null title drops both the heading and its spacer, so the description then sits
        // directly at the top.
        titleText?.let {
            scope.item {
                Text(
                    text = it,
                    style = MaterialTheme.extraTypography.h6SemiBold,
                )
            }
            scope.item {
                Spacer(modifier = Modifier.height(spacing05))
            }
        }

        // An empty, non-null description still adds an item; only null skips it.
        descriptionText?.let {
            scope.item {
                Text(
                    text = it,
                    style = MaterialTheme.typography.body1,
                )
            }
        }

        // Rows are keyed by uen_no, and a lazy list requires its keys to be unique, so two items
        // with the same number would clash. A null list adds nothing, while an empty list adds
        // zero rows.
        uenList?.let { uens ->
            scope.items(
                count = uens.size,
                key = { index -> uens[index].uen_no },
            ) { index ->
                val uen = uens[index]
                fragment.UenListItem(uen)
            }
        }
    }
}
