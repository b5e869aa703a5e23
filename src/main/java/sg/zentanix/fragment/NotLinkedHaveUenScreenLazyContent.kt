/*
 * Adds a UEN list's entries to a LazyListScope when invoked; the box content passes an instance as
 * its lazy content.
 */
package sg.zentanix.fragment

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.zentanix.model.UenItem

/**
 * Lazy list content for [NotLinkedHaveUenScreen]: a header, a spacer and one row per UEN.
 */
internal class NotLinkedHaveUenScreenLazyContent(
    private val uenList: List<UenItem>,
    private val enContext: Context,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item {
                // The count is uenList.size, so an empty list still shows the header with a count
                // of zero.
                UenListHeader(
                    enContext = enContext,
                    uenCount = uenList.size,
                )
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Each uen is used as the key, so uen values must be unique: a duplicate makes the
            // lazy list throw. All rows share one null content type.
            items(
                items = uenList,
                key = { uenItem -> uenItem.uen },
                contentType = { null },
            ) { uenItem ->
                Column(modifier = Modifier.fillMaxSize()) {
                    UenListItem(uenItem = uenItem)
                }
            }
        }
    }
}
