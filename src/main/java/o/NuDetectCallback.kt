package o

/** authverify: the fraud-detection SDK's answer to a call ([NuDetectStarter]): its result, if any. */
fun interface NuDetectCallback<T> {
    fun onComplete(result: T?)
}
