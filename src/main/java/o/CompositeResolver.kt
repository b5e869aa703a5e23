/*
 * Resolves keys to bindings: a descriptor found in the source goes through the storage
 * subscription, otherwise Bindings.resolve handles the key; iteration uses the same conversion.
 */
package o

class CompositeResolver
@JvmOverloads constructor(private val registry: Registry, private val source: Source, private val eager: Boolean = false) : Resolver {

    private val notifier = registry
        .owner
        .storage
        .subscribe { descriptor: Descriptor -> Bindings.create(descriptor, registry, eager) }

    // Bindings.resolve runs when no descriptor is found or the conversion yields null.
    override fun resolve(reference: Key): Binding? = source
        .findDescriptor(reference)
        ?.let(notifier)
        ?: Bindings.resolve(reference, source, registry)

    // Nulls from the annotations and the appended Set binding are dropped.
    override fun iterator(): Iterator<Binding> = source
        .allAnnotations
        .asSequence()
        .map(notifier)
        .plus(Bindings.resolve(WellKnownKeys.Names.Set, source, registry))
        .filterNotNull()
        .iterator()

    override fun isEmpty(): Boolean = if (!source.allAnnotations.any()) {
        !source.isEmpty()
    } else {
        false
    }

    override fun hasBinding(reference: Key): Boolean = resolve(reference) != null
}
