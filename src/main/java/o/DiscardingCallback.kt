package o

/** Ignores its argument and always yields the same shared value. */
internal object DiscardingCallback : sha384(1), asInt {

    /**
     * Declared as an object, so every caller shares this single instance.
     */
    override fun invoke(ignored: Any?): Any? {
        return ElementOrder.`INotificationSideChannel$Default`
    }
}
