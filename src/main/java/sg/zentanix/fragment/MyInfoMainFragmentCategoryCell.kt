/*
 * Builds the per-item content lambda for a lazy grid. Each MyInfoCategory becomes a
 * MyInfoCategorySection that uses the fragment's debouncer and a click reference, which forwards
 * taps back to the fragment.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.ui.theme.Color

internal fun MyInfoMainFragmentCategoryCell(
    fragment: MyInfoMainFragment,
): @Composable LazyGridItemScope.(MyInfoCategory) -> Unit =
    { category ->
        MyInfoCategorySection(
            category = category,
            maxLines = 2,
            minLines = 2,
            debouncer = fragment.debouncer,
            onCategoryClicked = MyInfoMainFragmentCategoryClickRef(receiver = fragment),
            iconBackgroundTintColor =
                when (MaterialTheme.colors.isLight) {
                    // In a light theme, icon backgrounds take the theme background colour. In any
                    // dark theme they use the fixed Grey90 instead.
                    true -> MaterialTheme.colors.background
                    else -> Color.Grey90
                },
        )
    }
