/*
 * Content-type function that ignores its item and always returns null.
 */
package sg.zentanix.fragment

object CdiSwitchAccountItemTypeLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
