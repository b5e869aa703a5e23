/*
 * Exposes a property that is read with two receivers. Both invoke and the Delegate's invoke end in
 * invokeDelegate, which passes the receivers to call on the Delegate that holder returns.
 * getAccessor hands out that same holder value. The init block sets up a publication-mode lazy
 * lookup of the backing field, but this class never reads it afterward.
 */
package app

import kotlin.jvm.internal.Lambda
import java.lang.reflect.Field

open class BiReceiverPropertyImpl<D, E, V>(container: DeclarationContainer, descriptor: PropertyInfo) : PropertyBase<V>(container, descriptor),
    BiReceiverProperty<D, E, V> {



    final override fun getAccessor(): PropertyBase.Accessor<V> =
        holder.invoke()

    /**
     * The holder's lambda builds a Delegate bound to this property, so accessor reads and direct
     * invocations share one source.
     */
    private val holder = LazyValues.Cached<Delegate<D, E, V>>(object : Lambda<Any?>(0), () -> Any? {
        override fun invoke(): Delegate<D, E, V> = Delegate(this@BiReceiverPropertyImpl)
    })

    init {
        val self = this
        // Resolves the backing field only when the descriptor reports one; the result is not kept
        LazyFactory.create(
            LazyMode.PUBLICATION,
            object : Lambda<Any?>(0), () -> Any? {
            override fun invoke() =
                self.let { property ->
                    if ((property.descriptorRef.invoke() as PropertyInfo).hasField())
                        property.fieldRef.invoke() as Field
                    else null
                }
        })
    }

    class Delegate<D, E, V>(property: BiReceiverPropertyImpl<D, E, out V>) : PropertyBase.Accessor<V>(), BiReceiverAccessor<D, E, V> {
        @Suppress("UNCHECKED_CAST")
        private val property = property as BiReceiverPropertyImpl<D, E, V>

        override fun getProperty(): PropertyBase<V> = property

        /**
         * The call routes back into the property, which then calls call on the holder's Delegate.
         */
        override fun invoke(receiver1: D, receiver2: E): V = property.invokeDelegate(receiver1, receiver2)
    }

    fun invokeDelegate(
        receiver1: D,
        receiver2: E
    ): V = holder.invoke().call(receiver1,
        receiver2)

    override fun invoke(receiver1: D, receiver2: E): V = invokeDelegate(receiver1, receiver2)
}
