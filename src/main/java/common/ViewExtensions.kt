package common

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import sg.zentanix.core.ui.components.DebouncedClickCallback

/** Sets a click listener whose clicks pass through [debouncer], so quick repeats are dropped. */
fun View.setOnDebouncedClickListener(debouncer: DebouncedClickCallback, onClick: (View) -> Unit) {
    setOnClickListener { view -> debouncer.onClick { onClick(view) } }
}

/** Sets a click listener that drops quick repeats, through [debouncer] or, when null, one of its own. */
fun View.setOnSingleClickListener(debouncer: DebouncedClickCallback?, onClick: (View) -> Unit) {
    setOnDebouncedClickListener(debouncer ?: DebouncedClickCallback(), onClick)
}

/**
 * Applies the system bar insets to this view: as padding on the sides whose padding flag is set and
 * as margin on the sides whose margin flag is set, on top of the view's own padding and margins.
 * With [consume] the insets stop here; otherwise they pass on to the children.
 */
fun View.fitSystemWindowsAllEnabled(
    paddingLeft: Boolean = true,
    paddingTop: Boolean = true,
    paddingRight: Boolean = true,
    paddingBottom: Boolean = true,
    marginLeft: Boolean = true,
    marginTop: Boolean = false,
    marginRight: Boolean = false,
    marginBottom: Boolean = false,
    consume: Boolean = true,
) {
    val padding = intArrayOf(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom)
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    val margin = intArrayOf(params?.leftMargin ?: 0, params?.topMargin ?: 0, params?.rightMargin ?: 0, params?.bottomMargin ?: 0)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(
            left = padding[0] + if (paddingLeft) bars.left else 0,
            top = padding[1] + if (paddingTop) bars.top else 0,
            right = padding[2] + if (paddingRight) bars.right else 0,
            bottom = padding[3] + if (paddingBottom) bars.bottom else 0,
        )
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = margin[0] + if (marginLeft) bars.left else 0
                topMargin = margin[1] + if (marginTop) bars.top else 0
                rightMargin = margin[2] + if (marginRight) bars.right else 0
                bottomMargin = margin[3] + if (marginBottom) bars.bottom else 0
            }
        }
        if (consume) WindowInsetsCompat.CONSUMED else insets
    }
    ViewCompat.requestApplyInsets(this)
}
