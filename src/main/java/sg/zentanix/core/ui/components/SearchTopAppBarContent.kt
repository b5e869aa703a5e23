/*
 * Shows the search text field filling the animated app bar area, passing each query edit to the
 * optional onSearch through a SearchQueryChange wrapper.
 */
package sg.zentanix.core.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Animated content of the top app bar that shows the search text field
 */
@Composable
internal fun AnimatedVisibilityScope.SearchTopAppBarContent(
    searchTextField: MutableState<String>,
    onSearch: ((String) -> Unit)?
) {
    val modifier = Modifier
        .fillMaxSize()
    // Keyed on onSearch, so the wrapper is rebuilt only when that callback changes.
    val onQueryChange = remember(onSearch) { SearchQueryChange(onSearch) }
    SearchTopAppBarTextField(
        modifier = modifier,
        searchTextField = searchTextField,
        onSearch = onQueryChange
    )
}
