/*
 * Builds a lazy list's content as a function object over a LazyListScope. The list has a heading
 * row, then a row counting the linked UEN items, then one UenListItem row per entry. All text is
 * resolved through the Context the instance holds.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import sg.zentanix.core.ui.theme.getExtraTypography
import sg.zentanix.model.UenItem

/** LazyColumn content: title, UEN count and the UEN items keyed by their UEN number. */
private class EstablishLinkSuccessList(
    private val uenList: List<UenItem>,
    private val enContext: Context,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            Text(
                text = enContext.getString(R.string.establishLinkSuccessTitle),
                maxLines = 4,
                style = MaterialTheme.typography.h2,
            )
        }
        // The count row formats uenList.size into linkedUenCount, so an empty list shows zero and
        // no item rows follow it.
        lazyListScope.item {
            Text(
                text = enContext.getString(R.string.linkedUenCount, uenList.size),
                modifier = Modifier.padding(
                    vertical = dimensionResource(id = R.dimen.uenCountVerticalPadding),
                ),
                style = MaterialTheme.getExtraTypography().h6SemiBold,
            )
        }
        // Rows are keyed by uen_no so they keep their identity when the list changes. Each uen_no
        // must be unique within the list, because the lazy list rejects duplicate keys.
        lazyListScope.items(
            count = uenList.size,
            key = { index -> uenList[index].uen_no },
            contentType = { null },
        ) { index ->
            UenListItem(item = uenList[index])
        }
    }
}
