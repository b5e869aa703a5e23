/*
 * Click callback that ignores its argument and forwards to the adapter listener's onActionClick.
 */
package o

internal class DefaultOrderResolver(
    private val adapter: DailyCheckInListAdapter
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        DailyCheckInListAdapter.getListener(adapter).onActionClick()
    }
}
