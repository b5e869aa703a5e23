package sg.zentanix.fragment

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import sg.zentanix.sp.R
import sg.zentanix.core.ui.components.screens.ConsentContentLazyColumnWrapper
import sg.zentanix.model.UenItem

/**
 * Box content of the consent drawer in [NotLinkedHaveUenScreen]: the horizontally padded lazy column with the UEN list.
 */
internal class NotLinkedHaveUenScreenBoxContent(
    private val uenList: List<UenItem>,
    private val enContext: Context,
) : @Composable (BoxScope, Boolean) -> Unit {
    @Composable
    override fun invoke(
        boxScope: BoxScope,
        isLoading: Boolean,
    ) {
        // Only start and end take screenPadding, while top and bottom stay zero. The lazy content
        // gets this box's own uenList and enContext, so the header count always matches the rows
        // shown.
        ConsentContentLazyColumnWrapper(
            modifier =
                Modifier.padding(
                    start = dimensionResource(R.dimen.screenPadding),
                    end = dimensionResource(R.dimen.screenPadding),
                    top = 0.dp,
                    bottom = 0.dp,
                ),
            lazyContent = NotLinkedHaveUenScreenLazyContent(uenList = uenList, enContext = enContext),
        )
    }
}
