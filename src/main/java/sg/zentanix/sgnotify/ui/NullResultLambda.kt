/*
 * Stateless supplier that returns null on every invocation.
 */
package sg.zentanix.sgnotify.ui

internal object NullResultLambda : () -> Any? {
    override fun invoke(): Any? = null
}
