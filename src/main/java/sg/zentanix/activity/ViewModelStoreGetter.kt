/*
 * Supplies the receiver's ViewModelStore on demand, reading the property again at each invoke
 * instead of caching it.
 */
package sg.zentanix.activity

import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import o.LambdaBase
import o.`MediaBrowserCompat$ItemReceiver`

class ViewModelStoreGetter(
    private val receiver: `MediaBrowserCompat$ItemReceiver`
) : LambdaBase(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = receiver.viewModelStore
}
