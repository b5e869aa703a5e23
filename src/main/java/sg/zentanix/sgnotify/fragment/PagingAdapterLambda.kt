/*
 * Creates a new InboxSpecialMessagesPagingDataAdapter for the fragment on every invoke and returns
 * it. The companion counters are shared by all instances.
 */
package sg.zentanix.sgnotify.fragment

import auth.LambdaBase
import o.asBytes
import sg.zentanix.sgnotify.adapter.InboxSpecialMessagesPagingDataAdapter

internal class PagingAdapterLambda(
    private val fragment: InboxSpecialMessagesFragment
) : LambdaBase(0), asBytes {

    override fun invoke(): Any? {
        val inboxSpecialMessagesPagingDataAdapter = InboxSpecialMessagesPagingDataAdapter(fragment)
        // The counter update runs only after the adapter has been constructed.
        val i = adapterState + 119
        adapterFlag = i % 128
        if (i % 2 != 0) {
            (null as Array<Any?>?)!!.size
        }
        return inboxSpecialMessagesPagingDataAdapter
    }

    companion object {
        private var adapterState = 1
        private var adapterFlag = 0
    }
}
