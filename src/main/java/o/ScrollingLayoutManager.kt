/*
 * Linear layout manager that publishes the downward scroll distance the list could not consume to
 * the Connector's overscroll flow.
 */
package o

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollingLayoutManager(connection: Connector, context: Context) :
    LinearLayoutManager(context) {
    private val connector: Connector = connection

    override fun scrollVerticallyBy(
        dy: Int, recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        // Publish the part of a downward scroll that the list could not consume
        val overscroll = dy - scrolled
        // For example, dy 30 with 12 scrolled publishes 18. Upward or fully consumed scrolls leave
        // the flow untouched.
        if (overscroll > 0) {
            Connector.overscrollFlow(connector).value = overscroll
        }
        // The superclass's consumed amount is returned unchanged, so normal scrolling behaves as
        // usual.
        return scrolled
    }
}
