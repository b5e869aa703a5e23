/*
 * Returns the totalCount of the first category in the fragment's categories, or 0 when that list
 * is empty.
 */
package sg.zentanix.sgnotify.fragment

internal class TotalCount(private val fragment: InboxFragment) : () -> Int {

    override fun invoke(): Int {
        return getTotalCount()
    }

    fun getTotalCount(): Int {
        val categories = fragment.categories.value
        return if (categories.isNotEmpty()) {
            categories.first().totalCount
        } else {
            0
        }
    }
}
