/*
 * Exposes the wrapped receiver's default view-model provider factory as a zero-argument function,
 * so the factory is looked up only when the function is called.
 */
package sg.zentanix.activity

import kotlin.jvm.internal.Lambda
import o.`MediaBrowserCompat$ItemReceiver`
import o.getInvisibleActions

// Supplies the receiver's default view-model provider factory on demand.
class DefaultViewModelFactoryProducer(private val receiver: `MediaBrowserCompat$ItemReceiver`) :
    Lambda<getInvisibleActions.cancel>(0), Function0<getInvisibleActions.cancel> {

    override operator fun invoke(): getInvisibleActions.cancel {
        // The property is read fresh on every call, and nothing is cached here.
        return receiver.defaultViewModelProviderFactory
    }
}
