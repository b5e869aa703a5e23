/*
 * Yields a view model factory: the optional producer's result when it gives one, otherwise the
 * default factory of the back stack entry, whose lazy value is read only in that fallback case.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavBackStackEntry
import o.DelegatedProperty
import o.LambdaBase
import o.LazyValue
import o.ModelProvider
import o.Producer

public class InboxSpecialMessagesFragmentFactoryLambda(
    internal val factoryProducer: Producer?,
    internal val backStackEntry: LazyValue,
    internal val backStackEntryMetadata: DelegatedProperty
) : LambdaBase(0), Producer {
    override fun invoke(): Any? {
        val producer = factoryProducer
        // A missing producer and a producer that returns null both lead to the fallback below.
        var factory: ModelProvider.ModelFactory? = if (producer != null) producer.invoke() as ModelProvider.ModelFactory? else null
        if (factory == null) {
            // Fall back to the factory of the navigation graph's back stack entry
            factory = (backStackEntry.getValue() as NavBackStackEntry).defaultViewModelProviderFactory
        }
        return factory
    }
}
