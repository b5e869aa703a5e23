/*
 * Supplies a no-argument function that builds a new ActionModeCallbackHandler for the held
 * fragment on every call.
 */
package sg.zentanix.sgnotify.fragment

import auth.LambdaBase
import auth.NoArgFunction

internal class ActionModeCallbackProvider(
    private val fragment: InboxSpecialMessagesFragment,
) : LambdaBase(0), NoArgFunction {
    override fun invoke(): Any {
        return ActionModeCallbackHandler(fragment)
    }
}
