package sg.zentanix.fragment

// Default content type for list items: always null.
class DetailScreenNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null

    companion object {
        @JvmField
        val INSTANCE = DetailScreenNullContentType()
    }
}
