package sg.zentanix.sgnotify.ui

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState

/**
 * Supplier of the swipe's current dismiss direction, read from dismissState on every call rather
 * than captured once; it returns null while the item is at rest.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class IconStateLambda(
    private val dismissState: DismissState
) : () -> DismissDirection? {

    override fun invoke(): DismissDirection? = currentDismissDirection()

    fun currentDismissDirection(): DismissDirection? = dismissState.dismissDirection
}
