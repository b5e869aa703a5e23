/*
 * Wraps an ItemReceiver as a no-argument function that returns the receiver's viewModelStore each
 * time it is invoked.
 */
package sg.zentanix.activity

import o.LambdaBase
import o.MediaBrowserCompat.ItemReceiver
import o.ModelStore
import o.NoArgFunction

class ViewModelStoreProducer(private val receiver: ItemReceiver) :
    LambdaBase(0), NoArgFunction<ModelStore> {

    override fun invoke(): ModelStore {
        val i = secondaryCounter + 32 - 1
        primaryCounter = i % 128
        // Read on every call and not cached, so the result is whatever store the receiver holds at
        // that moment.
        val viewModelStore: ModelStore = receiver.viewModelStore
        val i2 = primaryCounter + 57
        secondaryCounter = i2 % 128
        return viewModelStore
    }

    companion object {
        // Call counters updated on each invoke()
        private var primaryCounter = 1
        private var secondaryCounter = 0
    }
}
