package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListState

// The app bar title is only shown once the list has scrolled past its first item.
internal class SettingsScreenAppBarTitleProvider(
    private val lazyListState: LazyListState,
    private val topAppBarTitleString: String,
) : () -> String? {

    /**
     * Reading firstVisibleItemIndex inside composition makes the title update as the list scrolls.
     * It is null while the first item is at the top.
     */
    override fun invoke(): String? {
        return if (lazyListState.firstVisibleItemIndex == 0) null else topAppBarTitleString
    }
}
