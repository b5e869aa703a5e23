/*
 * Builds a string by hashing the view model's uidHashInput() through InboxUtil.hashUid.
 */
package sg.zentanix.sgnotify.viewModel

import auth.LambdaBase
import auth.NoArgFunction
import sg.zentanix.sgnotify.utility.InboxUtil

internal class UidHashInitializer(private val model: InboxFragmentViewModel) : LambdaBase<String>(0), NoArgFunction<String> {
    /**
     * The hash is recomputed on every invoke.
     */
    override operator fun invoke(): String {
        return InboxUtil.hashUid(model.uidHashInput())
    }
}
