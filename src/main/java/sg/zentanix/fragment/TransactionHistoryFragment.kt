package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Empty item content, so a lazy list item using it draws nothing.
 */
internal val lambda1: @Composable LazyItemScope.() -> Unit = {}
