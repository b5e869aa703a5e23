/*
 * Acts as a context holding one element. get and minusKey match only this element's own key, and
 * fold applies the operation once to this element. plus folds the other context onto this one
 * through ContextCombiner.Combine.
 */
package o

import o.Context.Element
import o.Context.Key

abstract class ValueGraphBuilder(override val key: Key<*>?) : Element {
    override operator fun <E : Element> get(key: Key<E>): E? {
        return if (this.key == key) this as E else null
    }

    override fun <R> fold(initial: R, operation: Operation<R, Element, R>): R {
        return operation.invoke(initial, this)
    }

    override fun minusKey(key: Key<*>): Context {
        return if (this.key == key) EmptyContext.Default else this
    }

    override operator fun plus(context: Context): Context {
        // Adding the empty context returns this unchanged, without a fold.
        return if (context !== EmptyContext.Default) {
            context.fold<Context>(this, ContextCombiner.Combine)
        } else this
    }
}
