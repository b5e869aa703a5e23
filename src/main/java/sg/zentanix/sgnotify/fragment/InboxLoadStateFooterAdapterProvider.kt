/*
 * A single shared no-argument function that returns a fresh InboxLoadStateFooterAdapter each time
 * it is invoked.
 */
package sg.zentanix.sgnotify.fragment

import auth.LambdaBase
import auth.NoArgFunction
import sg.zentanix.sgnotify.adapter.InboxLoadStateFooterAdapter

internal object InboxLoadStateFooterAdapterProvider : LambdaBase(0), NoArgFunction {
    override fun invoke(): Any {
        return InboxLoadStateFooterAdapter()
    }
}
