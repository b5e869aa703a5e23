package o

import android.content.Context
import android.graphics.Rect
import android.view.View

/** Adds the same spacing on the left and right of every item. */
class ItemSpacingDecoration(context: Context) : ItemListView.Decoration() {
    /**
     * getDimension yields pixels as a float; toInt truncates, so 10.5 becomes 10.
     */
    private val spacing: Int = context.resources.getDimension(2131165742).toInt()

    override fun getItemOffsets(rect: Rect, view: View, parent: ItemListView, state: ItemListView.LayoutState) {
        // Top and bottom offsets are left unchanged.
        rect.right = spacing
        rect.left = spacing
    }
}
