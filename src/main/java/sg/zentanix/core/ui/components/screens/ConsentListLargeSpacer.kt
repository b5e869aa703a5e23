/*
 * Adds a full-width spacer to a lazy list item, with its height read from the spacingLarge
 * dimension resource.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import resources.ResourceIds

@Composable
internal fun LazyItemScope.ConsentListLargeSpacer() {
    // Because dimensionResource resolves at composition, the height follows the current
    // configuration's resource value.
    Spacer(Modifier.fillMaxWidth().height(dimensionResource(ResourceIds.DimenIds.spacingLarge)))
}
