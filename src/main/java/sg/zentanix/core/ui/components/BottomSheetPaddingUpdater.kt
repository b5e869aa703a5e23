package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Invoke-operator object that records the new bottom-sheet height into [bottomSheetBottomPadding].
 */
internal class BottomSheetPaddingUpdater(
    private val bottomSheetBottomPadding: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    /** Stores [coordinates] height into [bottomSheetBottomPadding]. */
    override fun invoke(coordinates: LayoutCoordinates) {
        // The height is in pixels. Each new layout pass overwrites the previous value.
        bottomSheetBottomPadding.value = coordinates.size.height
    }
}
