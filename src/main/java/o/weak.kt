package o

/** authverify: the fraud-detection SDK's answer to a call ([getOnlyElement]): its result, if any. */
fun interface weak<T> {
    fun onComplete(result: T?)
}
