package common

import android.view.View
import sg.zentanix.core.ui.components.DebouncedClickCallback

/** A view's click listener whose clicks pass through [debouncer] (one click in its window). */
class DebouncedOnClickListener(
    private val debouncer: DebouncedClickCallback,
    private val onClick: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        debouncer.onClick { onClick.invoke(view) }
    }
}
