/*
 * Content-type function that returns null for every input, whatever it is.
 */
package sg.zentanix.fragment

internal object UenItemsDefaultContentType: (Any?) -> Nothing? {
    override fun invoke(type: Any?): Nothing? = null
}
