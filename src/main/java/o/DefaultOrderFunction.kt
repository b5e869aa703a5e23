/*
 * Shared asInt implementation ignoring its argument and always returning Unit.
 */
package o

internal object DefaultOrderFunction : asInt {
    override fun invoke(it: Any?): Unit {
        return Unit
    }
}
