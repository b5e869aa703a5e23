/*
 * Function object that returns empty text for every argument, null included.
 */
package o

internal object EmptyCharSequence : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = ""
}
