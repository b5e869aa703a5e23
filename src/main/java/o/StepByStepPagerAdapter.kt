/*
 * Turns a list of step-by-step page items into pager pages, each page being an inflated layout
 * whose RecyclerView lists that item's lines through StepByStepLineAdapter. cancelAll(group,
 * position) builds and attaches a page, cancel detaches it, INotificationSideChannel matches a
 * page view to its key, cancelAll() gives the count, and the backtick-named method gives the
 * title. createTabViews builds one tab TextView per page and styles each through styleTab.
 * styleTab reads colours from SelectedColor and UnselectedColor. Every method also advances
 * counters kept in companion objects, and the parity of those counters decides several branches.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import sg.zentanix.model.StepByStepPageItem

/**
 * pages is indexed by position in every per-page method, so positions must lie in 0 until
 * pages.size. lineItemFlag and listener are passed unchanged to each page's line adapter.
 */
class StepByStepPagerAdapter(private val pages: List<StepByStepPageItem>, context: Context, private val lineItemFlag: Boolean, private val listener: StepByStepLineAdapter.Listener?) : getNotificationChannelGroupsCompat() {
    /**
     * Both colour holders are read in styleTab through INotificationSideChannel, and the result is
     * cast to Number before toInt.
     */
    private val selectedColor: edgeOrder<Any> = successors(SelectedColor(context))
    private val unselectedColor: edgeOrder<Any> = successors(UnselectedColor(context))

    /**
     * The root view returned here is also the object that cancel later casts back to View and
     * removes from the group, so the two must stay in step.
     */
    override fun cancelAll(group: ViewGroup, position: Int): Any {
        var localStateA = stateA + 35
        stateB = localStateA % 128
        // The fourth argument passed with the page layout resource depends on the parity of the
        // counter just computed.
        val view = JobIntentService.cancel(LayoutInflater.from(group.context), 2131558661, group, localStateA % 2 == 0) as RvItemStepByStepPageBinding
        group.context
        view.recyclerView.setLayoutManager(LinearLayoutManager())
        // Each page gets its own adapter over that page item's list, so pages share no row state.
        // A position outside the list throws IndexOutOfBoundsException.
        val adapter = StepByStepLineAdapter(pages[position].list, lineItemFlag, listener)
        var localStateB = stateB + 1
        stateA = localStateB % 128
        view.recyclerView.setAdapter(adapter)
        // The page root is added to the pager's group before it is returned, which is why cancel
        // must remove this same view.
        group.addView(view.mRoot)
        if (localStateB % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        var localStateA1 = stateA + 21
        stateB = localStateA1 % 128
        val root = view.mRoot
        var localStateB1 = stateB + 111
        stateA = localStateB1 % 128
        if (localStateB1 % 2 != 0) {
            throw NullPointerException()
        }
        return root
    }

    /**
     * A null view matches only a null key. Otherwise it compares with equals, which for a View
     * that does not override it means the key must be the same root instance that cancelAll(group,
     * position) returned.
     */
    override fun INotificationSideChannel(view: View?, obj: Any?): Boolean {
        var localStateA = stateA + 25
        stateB = localStateA % 128
        if (localStateA % 2 == 0) {
            throw NullPointerException()
        }
        val isSame: Boolean
        if (view == null) {
            var localStateA1 = stateA + 47
            stateB = localStateA1 % 128
            if (localStateA1 % 2 == 0) {
                throw NullPointerException()
            }
            if (obj == null) {
                var localStateB = stateB + 85
                stateA = localStateB % 128
                isSame = true
            } else {
                var localStateA2 = stateA + 27
                stateB = localStateA2 % 128
                isSame = false
            }
        } else {
            isSame = view == obj
            var localStateA1 = stateA + 79
            stateB = localStateA1 % 128
        }
        var localStateA3 = stateA + 103
        stateB = localStateA3 % 128
        return isSame
    }

    /**
     * Page count comes straight from pages, so an empty list gives zero pages.
     */
    override fun cancelAll(): Int {
        var localStateA = stateA + 103
        stateB = localStateA % 128
        if (localStateA % 2 == 0) {
            pages.size
            throw ArithmeticException("/ by zero")
        }
        return pages.size
    }

    /**
     * Casting a non-View key throws ClassCastException before any view is removed.
     */
    override fun cancel(group: ViewGroup, obj: Any) {
        var localStateB = stateB + 15
        stateA = localStateB % 128
        group.removeView(obj as View)
        var localStateA = stateA + 99
        stateB = localStateA % 128
    }

    /**
     * The title is read from the page item at that position and may be null, as the return type
     * allows.
     */
    override fun `INotificationSideChannel$Default`(position: Int): CharSequence? {
        var localStateA = stateA + 69
        stateB = localStateA % 128
        val item = pages[position]
        var localStateB = stateB + 87
        stateA = localStateB % 128
        val title = item.title
        var localStateB1 = stateB + 95
        stateA = localStateB1 % 128
        if (localStateB1 % 2 != 0) {
            throw NullPointerException()
        }
        return title
    }

    /**
     * Picks the selected or unselected colour, tints the page icon with it, places the icon in the
     * start or end slot, and applies the same colour to the text.
     */
    fun styleTab(view: TextView, isSelected: Boolean, position: Int, isLtr: Boolean) {
        var localStateB = stateB + 91
        stateA = localStateB % 128
        val icon = pages[position].icon
        var localStateA = stateA + 67
        stateB = localStateA % 128
        val color: Int
        if (!isSelected) {
            var localStateB1 = stateB + 111
            stateA = localStateB1 % 128
            val number = unselectedColor.INotificationSideChannel() as Number
            if (localStateB1 % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            var localStateB2 = stateB + 77
            stateA = localStateB2 % 128
            color = number.toInt()
            var localStateA1 = stateA + 101
            stateB = localStateA1 % 128
        } else {
            var localStateA1 = stateA + 77
            stateB = localStateA1 % 128
            color = (selectedColor.INotificationSideChannel() as Number).toInt()
            var localStateB1 = stateB + 15
            stateA = localStateB1 % 128
        }
        // Description of the applied color; the array is not read afterwards.
        val args = arrayOfNulls<Any>(2)
        var localStateB3 = stateB + 29
        stateA = localStateB3 % 128
        var localStateA2 = stateA + 13
        stateB = localStateA2 % 128
        var localStateB4 = stateB + 29
        stateA = localStateB4 % 128
        args[if (localStateB4 % 2 == 0) 1 else 0] = "color: $isSelected, $color"
        // A null icon skips tinting. It still reaches
        // setCompoundDrawablesRelativeWithIntrinsicBounds, which then leaves all four slots empty.
        if (icon != null) {
            var localStateB5 = stateB + 19
            stateA = localStateB5 % 128
            DrawableTint.tint(icon, color)
            var localStateB6 = stateB + 73
            stateA = localStateB6 % 128
        } else {
            var localStateB5 = stateB + 31
            stateA = localStateB5 % 128
            var localStateA3 = stateA + 31
            stateB = localStateA3 % 128
        }
        // The slots are relative, so in a right-to-left layout the end slot sits on the left. With
        // isLtr false the icon is placed at the end, and with isLtr true it goes at the start.
        if (!isLtr) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
            var localStateA4 = stateA + 37
            stateB = localStateA4 % 128
        } else {
            var localStateA4 = stateA + 3
            stateB = localStateA4 % 128
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            if (localStateA4 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            var localStateB7 = stateB + 103
            stateA = localStateB7 % 128
        }
        view.setTextColor(color)
        var localStateB8 = stateB + 37
        stateA = localStateB8 % 128
        if (localStateB8 % 2 == 0) {
            return
        }
        throw NullPointerException()
    }

    /**
     * Builds the tabs in page order, giving each one its title, a tag and a style, and returns
     * them without attaching them to group.
     */
    fun createTabViews(context: Context, group: ViewGroup): List<TextView> {
        var size = 10
        if (pages is Collection<*>) {
            size = pages.size
            var localStateA = stateA + 83
            stateB = localStateA % 128
        }
        // pages is a List, so the Collection check holds and the list is sized to the page count.
        val arrayList = ArrayList<TextView>(size)
        var index = 0
        for (item in pages) {
            var localStateB = stateB + 107
            stateA = localStateB % 128
            if (localStateB % 2 != 0) {
                throw NullPointerException()
            }
            // Guards the running index against wrapping past Int.MAX_VALUE into negatives.
            if (index < 0) throw ArithmeticException("Index overflow has happened.")
            val inflater = LayoutInflater.from(context)
            var localStateA = stateA + 73
            stateB = localStateA % 128
            // Inflates against group only for layout parameters (attachToRoot false), so the
            // caller decides where each tab is added.
            val view = inflater.inflate(2131558662, group, false)
            var localStateA1 = stateA + 35
            stateB = localStateA1 % 128
            val textView = view as TextView
            var localStateB1 = stateB + 11
            stateA = localStateB1 % 128
            textView.text = item.title
            if (localStateB1 % 2 != 0) {
                throw NullPointerException()
            }
            // The tag is the same running index that styleTab uses to find the page icon, so tag
            // and position stay paired.
            textView.tag = index
            val isSelected: Boolean
            // Only the tab at index 0 can start selected, and whether it does depends on counter
            // parity. Every later tab starts unselected.
            if (index == 0) {
                var localStateB2 = stateB + 105
                stateA = localStateB2 % 128
                isSelected = localStateB2 % 2 == 0
            } else {
                var localStateB2 = stateB + 103
                stateA = localStateB2 % 128
                isSelected = false
            }
            var localStateB3 = stateB + 55
            stateA = localStateB3 % 128
            val isLtr: Boolean
            // A layoutDirection of 0 is treated as left-to-right, and every other value takes the
            // right-to-left path.
            if (context.resources.configuration.layoutDirection == 0) {
                var localStateA2 = stateA + 91
                stateB = localStateA2 % 128
                isLtr = true
            } else {
                var localStateA2 = stateA + 89
                stateB = localStateA2 % 128
                isLtr = false
            }
            styleTab(textView, isSelected, index, isLtr)
            var localStateA3 = stateA + 5
            stateB = localStateA3 % 128
            arrayList.add(textView)
            if (localStateA3 % 2 != 0) {
                index++
            } else {
                index += 12
            }
        }
        var localStateA4 = stateA + 31
        stateB = localStateA4 % 128
        return arrayList
    }

    /**
     * Resolves one colour resource through onDependentViewChanged.getColor with the stored context
     * and returns it boxed as Any. It has its own counters, separate from the adapter's.
     */
    private class SelectedColor(private val context: Context) : sha384<Any>(0), asBytes<Any> {
        override fun invoke(): Any {
            var localStateA = stateA + 89
            stateB = localStateA % 128
            val color = onDependentViewChanged.getColor(context, 2131099735)
            var localStateA1 = stateA + 95
            stateB = localStateA1 % 128
            return color
        }

        companion object {
            @JvmStatic
            private var stateA = 0

            @JvmStatic
            private var stateB = 1
        }
    }

    /**
     * Resolves a different colour resource in the same way as SelectedColor and also keeps its own
     * separate counters.
     */
    private class UnselectedColor(private val context: Context) : sha384<Any>(0), asBytes<Any> {
        override fun invoke(): Any {
            var localStateB = stateB + 59
            stateA = localStateB % 128
            val color = onDependentViewChanged.getColor(context, 2131099763)
            var localStateB1 = stateB + 49
            stateA = localStateB1 % 128
            if (localStateB1 % 2 == 0) {
                return color
            }
            throw NullPointerException()
        }

        companion object {
            @JvmStatic
            private var stateA = 0

            @JvmStatic
            private var stateB = 1
        }
    }

    /**
     * These counters are shared by every adapter instance, so calls on one adapter shift the
     * branches taken by another.
     */
    companion object {
        // Rolling counters updated on each call; their parity selects between branches.
        @JvmStatic
        private var stateA = 0

        @JvmStatic
        private var stateB = 1
    }
}
