/*
 * Supplier that always returns the same spec it was constructed with.
 */
package o

internal class ViewHolderSupplier(private val spec: ViewHolderSpec) : ResultSupplier<ViewHolderSpec?> {
    override fun invoke(): ViewHolderSpec {
        return spec
    }
}
