package sg.zentanix.fragment

/**
 * Default content type of a list item: none.
 */
object ContentTypeNone : (Any?) -> Nothing? {
    /**
     * Every item, including null, gets the same null content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
