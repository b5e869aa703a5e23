/*
 * Tells a listener whether the list is scrolled away from its first and last items, so dividers
 * can be shown or hidden. The check runs on every scroll callback and every scroll change. It also
 * runs through the callback given to ViewUtil.registerDividers, which sets the over-scroll mode as
 * well. The scroll listener is added on attach and removed on detach.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList

class DividerScrollView(
  context: Context,
  attrs: AttributeSet
) : ItemListView(context, attrs) {
  /**
   * Kept in one field so the instance added in onAttachedToWindow is the same one removed in
   * onDetachedFromWindow.
   */
  private val dividerScrollListener = object : ItemListView.OnScrollListener() {
    override fun onScrolled(
      behavior: ItemListView,
      inGroup: Int,
      inGroup2: Int
    ) {
      super.onScrolled(behavior, inGroup, inGroup2)
      updateDividers()
    }
  }

  /**
   * Receives (not at top, not at bottom). For example, a list resting on its first item with more
   * items below gets (false, true). When null, updates are dropped.
   */
  @JvmField
  var listener: ((Boolean, Boolean) -> Unit)? = null

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    ViewUtil.registerDividers(this) { executor ->
      executor.updateDividers()
      updateOverScroll(executor)
    }
    // The shared listener list may still be null, so it is created before this view's listener is
    // added.
    if (scrollListeners == null) {
      scrollListeners = ArrayList()
    }
    scrollListeners.add(this.dividerScrollListener)
  }

  override fun onDetachedFromWindow() {
    // The null check covers a list that was never created, and the listener is removed before the
    // superclass detaches.
    scrollListeners?.remove(this.dividerScrollListener)
    super.onDetachedFromWindow()
  }

  override fun onScrollChanged(
    horizontal: Int,
    vertical: Int,
    oldHorizontal: Int,
    oldVertical: Int
  ) {
    super.onScrollChanged(horizontal, vertical, oldHorizontal, oldVertical)
    updateDividers()
  }

  fun updateDividers() {
    // Do nothing if the view has not been laid out yet
    if (childCount == 0 || measuredHeight == 0) return
    // Both flags are negated, so true means content extends past that edge.
    listener?.invoke(!isAtTop(), !isAtBottom())
  }

  private fun isAtTop(): Boolean = when (val layoutManager = listLayout) {
    is LinearLayoutManager -> {
      // Scans children from index 0 upward for the first fully visible one and maps it to its
      // adapter position, or -1 if none is fully visible. A first item cut off at the top
      // therefore counts as not at top.
      val firstCompletelyVisibleIndex = layoutManager.findOneVisibleChild(
        0,
        layoutManager.childCount,
        true,
        false
      )?.let(layoutManager::getPosition) ?: -1
      firstCompletelyVisibleIndex == 0
    }
    is GridLayoutManager -> {
      val firstCompletelyVisibleIndex = layoutManager.findOneVisibleChild(
        0,
        layoutManager.childCount,
        true,
        false
      )?.let(layoutManager::getPosition) ?: -1
      firstCompletelyVisibleIndex == 0
    }
    else -> false
  }

  /**
   * Adapts the callback shape to a MaterialDialog, forwarding both flags unchanged and in the same
   * order.
   */
  class InvalidateDividers(
    private val receiver: MaterialDialog
  ) : (Boolean, Boolean) -> Unit {
    override fun invoke(
      atTop: Boolean,
      atBottom: Boolean
    ) = receiver.invalidateDividers(
      atTop,
      atBottom
    )
  }

  private fun isAtBottom(): Boolean {
    // Throws when no adapter is set, so an adapter must be attached before dividers are computed.
    val adapter = listAdapter ?: throw NullPointerException()
    val lastIndex = adapter.getItemCount() - 1
    return when (val layoutManager = listLayout) {
      is LinearLayoutManager -> {
        // Scans children from the last one back toward the first. With 10 items, a fully visible
        // position 9 equals lastIndex 9, so the list is at its bottom.
        val lastCompletelyVisibleIndex = layoutManager.findOneVisibleChild(
          layoutManager.childCount - 1,
          -1,
          true,
          false
        )?.let(layoutManager::getPosition) ?: -1
        lastCompletelyVisibleIndex == lastIndex
      }
      is GridLayoutManager -> {
        val lastCompletelyVisibleIndex = layoutManager.findOneVisibleChild(
          layoutManager.childCount - 1,
          -1,
          true,
          false
        )?.let(layoutManager::getPosition) ?: -1
        lastCompletelyVisibleIndex == lastIndex
      }
      else -> false
    }
  }

  companion object {
    @JvmStatic
    fun updateOverScroll(executor: DividerScrollView) {
      executor.overScrollMode = when {
        // Over-scroll is turned off when nothing is laid out, or when the first and last items are
        // both fully visible because the content fits. If children exist, isAtBottom runs first.
        executor.childCount == 0 || executor.measuredHeight == 0 || executor.isAtBottom() && executor.isAtTop() -> View.OVER_SCROLL_NEVER
        else -> View.OVER_SCROLL_IF_CONTENT_SCROLLS
      }
    }
  }
}
