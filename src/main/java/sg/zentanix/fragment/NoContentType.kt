package sg.zentanix.fragment

/**
 * The Nothing? return type lets this return only null.
 */
object NoContentType : (Any?) -> Nothing? {

    // Every item shares the null content type.
    override fun invoke(item: Any?): Nothing? = null
}
