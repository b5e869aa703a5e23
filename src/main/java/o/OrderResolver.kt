/*
 * Click callback that ignores its argument and forwards to the adapter listener's onItemClick.
 */
package o

internal class OrderResolver(
    private val adapter: DailyCheckInListAdapter
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        DailyCheckInListAdapter.getListener(adapter).onItemClick()
    }
}
