/*
 * Renders the metadata entry at a list index as a MetadataListItem, looking it up in the list
 * given at construction.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import sg.zentanix.model.DocQrMetadata

class DetailScreenMetadataItem(private val items: List<DocQrMetadata>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = MetadataListItem(items[index])
}
