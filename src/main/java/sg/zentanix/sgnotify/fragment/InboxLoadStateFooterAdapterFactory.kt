/*
 * Provides a singleton zero-argument function that returns a new InboxLoadStateFooterAdapter each
 * time it is invoked.
 */
package sg.zentanix.sgnotify.fragment

import auth.LambdaBase
import sg.zentanix.sgnotify.adapter.InboxLoadStateFooterAdapter

internal object InboxLoadStateFooterAdapterFactory : LambdaBase<InboxLoadStateFooterAdapter>(0), Function0<InboxLoadStateFooterAdapter> {
    override fun invoke(): InboxLoadStateFooterAdapter {
        return InboxLoadStateFooterAdapter()
    }
}
