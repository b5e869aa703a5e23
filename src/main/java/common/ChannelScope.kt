/*
 * Declares a coroutine scope that is also a channel that other code can send into.
 */
package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

interface ChannelScope<T> : CoroutineScope, SendChannel<T> {

}
